/*
 * Builds a composable that renders NativeMediumImageLayout in a fixed 300 by 250 dp box from a
 * fully filled NativeMediumImageAdContent: a main image and an icon given by URL, a title, a
 * subtitle, a 4-star rating with 5 reviews and a call-to-action button. Every click and close
 * callback is an empty lambda.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Holds one public composable value and no mutable state, so each invocation rebuilds the same
 * content objects.
 */
internal object NativeMediumImageSingletons {
    @Suppress("ktlint:standard:function-naming")
    val NativeMediumImagePreview: @Composable () -> Unit = {

        val adSize = Modifier.size(width = 300.dp, height = 250.dp)
        val mainImage = NativeMediumAdContent.ImageData(
            url = "https://cdn.pixabay.com/photo/2018/04/22/12/27/butterfly-3340921_1280.png",
            onClick = {}
        )
        val iconImage = NativeMediumAdContent.ImageData(
            url = "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcTJGMIttEjf8B1rP9xaWUviUNJBuGjpTCc-7GpRW5Ue&s",
            onClick = {}
        )
        val title = NativeMediumAdContent.TextData(
            text = "Bubble Pop! Puzzle Game Legend",
            onClick = {}
        )
        val subtitle = NativeMediumAdContent.TextData(
            text = "Sample Studio",
            onClick = {}
        )
        val stars = NativeMediumAdContent.RatingData(rating = 4f, reviewCount = 5, onClick = {})
        val cta = NativeMediumAdContent.ButtonData(text = "Download Now", onClick = {})

        NativeMediumImageLayout(
            modifier = adSize,
            component = NativeMediumImageAdContent(
                image = mainImage,
                title = title,
                subtitle = subtitle,
                icon = iconImage,
                rating = stars,
                cta = cta,
                onClick = {},
                onClose = {}
            )
        )
    }
}
