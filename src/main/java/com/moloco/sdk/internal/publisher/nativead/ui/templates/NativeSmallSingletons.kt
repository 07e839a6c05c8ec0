/*
 * Renders the small native ad template with fixed sample data through a singleton lambda that
 * calls NativeSmallContent.Content. Content fixes the size at 320 by 100 dp and builds the image,
 * title, subtitle, rating and button values. It wraps them in NativeMediumAdContent, the same
 * content type the medium template uses, and passes the result to NativeSmallAd. Unlike the medium
 * video template, no style or video controller is involved, and every click handler is a named
 * object that does nothing.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object NativeSmallSingletons {

    // Singleton composable handle (does not capture context).
    @Suppress("ktlint:standard:function-naming")
    val NativeSmallPreview: @Composable () -> Unit = {
        NativeSmallContent.Content()
    }

    internal object NativeSmallContent {
        @Composable
        fun Content() {
            // The 320 by 100 dp size is fixed, so the parent's constraints do not change the
            // template's layout.
            val modifier = Modifier.size(
                width = 320.dp,
                height = 100.dp,
            )
            val image = NativeMediumAdContent.ImageData(
                url = "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcTJGMIttEjf8B1rP9xaWUviUNJBuGjpTCc-7GpRW5Ue&s",
                onClick = NoopImageClick,
            )
            val title = NativeMediumAdContent.TextData(
                text = "Bubble Pop! Puzzle Game Legend",
                onClick = NoopTitleClick,
            )
            val subtitle = NativeMediumAdContent.TextData(
                text = "Sample Studio",
                onClick = NoopSubtitleClick,
            )
            val rating = NativeMediumAdContent.RatingData(
                rating = 4f,
                reviewCount = 5,
                onClick = NoopRatingClick,
            )
            val cta = NativeMediumAdContent.ButtonData(
                text = "Download Now",
                onClick = NoopCtaClick,
            )
            // The small template takes the medium content type directly, so any change to
            // NativeMediumAdContent's fields also affects this sample.
            val data = NativeMediumAdContent(
                title = title,
                subtitle = subtitle,
                image = image,
                rating = rating,
                cta = cta,
                privacyIconOnClick = NoopPrivacyIconClick,
                adLabelOnClick = NoopAdLabelClick,
            )

            NativeSmallAd(modifier = modifier, data = data)
        }

        /**
         * These no-op objects are separate from the ones nested in the medium video singleton, so
         * the two templates never share a handler instance.
         */
        object NoopImageClick : () -> Unit {
            override fun invoke() {}
        }

        object NoopTitleClick : () -> Unit {
            override fun invoke() {}
        }

        object NoopSubtitleClick : () -> Unit {
            override fun invoke() {}
        }

        object NoopRatingClick : () -> Unit {
            override fun invoke() {}
        }

        object NoopCtaClick : () -> Unit {
            override fun invoke() {}
        }

        object NoopPrivacyIconClick : () -> Unit {
            override fun invoke() {}
        }

        object NoopAdLabelClick : () -> Unit {
            override fun invoke() {}
        }
    }
}
