/*
 * Builds a composable that renders NativeMediumLayout in a fixed 300 by 250 dp box. It passes a
 * NativeMediumAdContent with one image URL, a title, a subtitle, a 4-star rating over 5 reviews
 * and a call-to-action. A single Text goes in as extra column content, and all callbacks are empty
 * lambdas.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object NativeMediumSingletons {
    /**
     * Passed as the layout's content slot. It takes no parameters, unlike the Boolean-taking slot
     * used with NativeContainer.
     */
    private val nativeMediumContent: @Composable ColumnScope.() -> Unit = {
        Text(text = "content")
    }

    @Suppress("ktlint:standard:function-naming")
    val NativeMediumPreview: @Composable () -> Unit = {
        val adSize = Modifier.size(width = 300.dp, height = 250.dp)
        val mainImage = NativeMediumAdContent.ImageData(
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

        NativeMediumLayout(
            modifier = adSize,
            component = NativeMediumAdContent(
                image = mainImage,
                title = title,
                subtitle = subtitle,
                rating = stars,
                cta = cta,
                onClick = {},
                onClose = {}
            ),
            content = nativeMediumContent
        )
    }
}
