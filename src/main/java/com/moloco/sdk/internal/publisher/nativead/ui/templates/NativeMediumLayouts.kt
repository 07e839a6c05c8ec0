/*
 * Fills NativeContainer with the two medium bodies; both pass show = true and the ad's image as
 * the media, so the image always sits above the texts.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun NativeMediumLayout(
    modifier: Modifier = Modifier,
    component: NativeMediumAdContent,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The caller's content comes last, under the rating and CTA row.
    NativeContainer(modifier, component.image, true, component.onClick, component.onClose) {
        AdText(component.title, bold = true)
        AdText(component.subtitle)
        RatingAndCta(component.rating, component.cta)
        content()
    }
}

/**
 * The medium template with an icon beside the title and the subtitle.
 */
@Composable
internal fun NativeMediumImageLayout(
    modifier: Modifier = Modifier,
    component: NativeMediumImageAdContent,
) {
    // Unlike NativeMediumLayout, this body has no slot for extra content.
    NativeContainer(modifier, component.image, true, component.onClick, component.onClose) {
        IconAndTitles(component.icon, component.title, component.subtitle)
        RatingAndCta(component.rating, component.cta)
    }
}
