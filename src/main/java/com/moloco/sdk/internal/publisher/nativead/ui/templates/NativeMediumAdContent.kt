/*
 * Carries what a template draws, each element paired with its own click handler, so templates wire
 * taps without knowing what they do. The top-level handlers default to doing nothing;
 * NativeMediumImageAdContent has no defaults and adds an icon image beside the main one.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

/**
 * The content of the native templates; each element and handler is called when it is clicked.
 */
internal data class NativeMediumAdContent(
    val title: TextData,
    val subtitle: TextData,
    val image: ImageData,
    val rating: RatingData,
    val cta: ButtonData,
    val privacyIconOnClick: () -> Unit = {},
    val adLabelOnClick: () -> Unit = {},
    val onClick: () -> Unit = {},
    val onClose: () -> Unit = {},
) {
    // As data classes that hold lambdas, two such values are equal only when they share the same
    // handler instances.
    data class ImageData(val url: String, val onClick: () -> Unit)

    data class TextData(val text: String, val onClick: () -> Unit)

    data class RatingData(val rating: Float, val reviewCount: Int, val onClick: () -> Unit)

    data class ButtonData(val text: String, val onClick: () -> Unit)
}

internal data class NativeMediumImageAdContent(
    val image: NativeMediumAdContent.ImageData,
    val title: NativeMediumAdContent.TextData,
    val subtitle: NativeMediumAdContent.TextData,
    val icon: NativeMediumAdContent.ImageData,
    val rating: NativeMediumAdContent.RatingData,
    val cta: NativeMediumAdContent.ButtonData,
    val onClick: () -> Unit,
    val onClose: () -> Unit,
)
