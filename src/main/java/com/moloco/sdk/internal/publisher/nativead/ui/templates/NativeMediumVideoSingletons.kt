/*
 * Renders a medium video native ad filled with fixed sample data through a singleton lambda that
 * calls NativeMediumVideoContent.Content. Content sizes the ad to 300 by 250 dp, reads the style
 * from ServiceLocator, builds NativeMediumVideoAdData from hard-coded text, image, rating and
 * button data, and passes all of it to NativeMediumVideoAd. The video side is a stub AdController
 * whose content state wraps a stub LinearPlayerController. Neither of them reacts to any callback,
 * so their flows keep their starting values unless a caller writes to the player's mutable flows.
 * Every click handler is a named object whose invoke does nothing.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.moloco.sdk.service_locator.ServiceLocator
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.RenderError
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.AdPlayback
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.PlaybackError
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.PlaybackProgress
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ValueWrapper
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdController
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.LinearPlayerController
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.tracking.ui.AdButton
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.tracking.ui.ClickPosition
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal object NativeMediumVideoSingletons {

    // Singleton composable handle (does not capture context).
    @Suppress("ktlint:standard:function-naming")
    val NativeMediumVideoPreview: @Composable () -> Unit = {
        NativeMediumVideoContent.Content()
    }

    /**
     * Content builds every value again on each composition, with no remember, so each
     * recomposition creates a new NativeAdStateImpl and new flows.
     */
    internal object NativeMediumVideoContent {
        @Composable
        fun Content() {
            // The size is fixed, so the template is laid out at exactly 300 by 250 dp whatever
            // room the parent offers.
            val modifier = Modifier.size(
                width = 300.dp,
                height = 250.dp,
            )
            // The style comes from the shared service locator, so this sample shows whatever
            // native ad style the locator provides at composition time.
            val adStyle = ServiceLocator.AdRendering.nativeAdStyle()

            // The video state gets a controller that never changes state and a click handler that
            // ignores clicks.
            val videoAdState = NativeMediumVideoAdData.VideoAdState(
                adState = NativeAdStateImpl(),
                onCtaClick = NoopVideoCtaClick,
            )

            val image = NativeMediumAdContent.ImageData(
                url = "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcTJGMIttEjf8B1rP9xaWUviUNJBuGjpTCc-7GpRW5Ue&s",
                onClick = NoopImageClick
            )
            val title = NativeMediumAdContent.TextData(
                text = "Bubble Pop! Puzzle Game Legend",
                onClick = NoopTitleClick
            )
            val subtitle = NativeMediumAdContent.TextData(
                text = "Sample Studio",
                onClick = NoopSubtitleClick
            )
            // Rating 4 out of a review count of 5 is sample data with no source.
            val rating = NativeMediumAdContent.RatingData(
                rating = 4f,
                reviewCount = 5,
                onClick = NoopRatingClick,
            )
            val cta = NativeMediumAdContent.ButtonData(
                text = "Download Now",
                onClick = NoopCtaClick,
            )
            val data = NativeMediumVideoAdData(
                videoAdState = videoAdState,
                title = title,
                subtitle = subtitle,
                image = image,
                rating = rating,
                cta = cta,
                privacyIconOnClick = NoopPrivacyIconClick,
                adLabelOnClick = NoopAdLabelClick,
            )
            NativeMediumVideoAd(modifier = modifier, data = data, nativeAdStyle = adStyle)
        }

        /**
         * All state here is fixed: busy stays false, visible stays true, and the content stays one
         * Linear entry that cannot be clicked. The show, hide, button and close callbacks are
         * empty, so nothing a consumer calls can change these flows.
         */
        private class NativeAdStateImpl : AdController {
            private val contentState = MutableStateFlow<AdController.Content>(
                value = AdController.Content.Linear(
                    playerState = NativeVideoPlayerState(),
                    isClickableState = false,
                )
            )
            private val isBusyState = MutableStateFlow(false)
            private val isVisibleState = MutableStateFlow(true)
            override fun getBusyState(): StateFlow<Boolean> = isBusyState
            override fun getVisibleState(): StateFlow<Boolean> = isVisibleState
            override fun onAdShown() {}
            override fun onAdHidden() {}
            override fun getContentState(): StateFlow<AdController.Content> = contentState
            /**
             * A new flow is created on every call, so two callers never share one playback flow,
             * and each one sees only the initial default state.
             */
            override fun getPlaybackState(): StateFlow<AdPlayback.State> =
                MutableStateFlow(AdPlayback.State.Defaults.initial)

            override fun onButtonClick(button: AdButton) {}
            override fun onButtonTypeClick(buttonType: AdButton.Type) {}
            override fun onClose() {}

            /**
             * The stub starts out playing, at progress 0 and with no error. The progress, playing
             * and error getters return the same MutableStateFlow instances each time, so a value
             * written by one consumer is seen by every later reader. The lifecycle and click
             * callbacks are empty, so the playback itself never moves these values.
             */
            private class NativeVideoPlayerState : LinearPlayerController {
                private val videoUrl = "https://file-examples.com/storage/fee472ce6e64b122ba0c8b3/2017/04/file_example_MP4_640_3MG.mp4"
                private val progressState = MutableStateFlow<ValueWrapper<Long>>(value = ValueWrapper(0L))
                private val playingState = MutableStateFlow<Boolean>(value = true)
                private val errorState = MutableStateFlow<PlaybackError?>(value = null)

                /**
                 * Like the controller above, this returns a new flow with the initial default on
                 * every call rather than a stored one.
                 */
                override fun getPlaybackState(): StateFlow<AdPlayback.State> = MutableStateFlow(AdPlayback.State.Defaults.initial)
                override fun getVideoUrl(): String = videoUrl
                override fun setMuted(muted: Boolean) {}
                override fun onProgressChange(progress: PlaybackProgress) {}
                override fun onVideoStart() {}
                override fun onVideoEnd() {}
                override fun onResume() {}
                override fun onPause() {}
                override fun onReplay() {}
                override fun setFullscreen(fullscreen: Boolean) {}
                override fun onButtonClick(button: AdButton) {}
                override fun onButtonTypeClick(buttonType: AdButton.Type) {}
                override fun onSkip() {}
                override fun onError(error: RenderError) {}
                override fun onClickPosition(position: ClickPosition) {}
                override fun getPlayingState(): MutableStateFlow<Boolean> = playingState
                override fun getProgressState(): MutableStateFlow<ValueWrapper<Long>> = progressState
                override fun getErrorState(): MutableStateFlow<PlaybackError?> = errorState
                /**
                 * Skipping is always allowed and the end card is always reported hidden, so any UI
                 * that depends on these values always takes the same branch.
                 */
                override fun canSkip(): Boolean = true
                override fun destroy() {}
                override fun isEndCardVisible(): Boolean = false
            }
        }

        /**
         * Each handler is a named object rather than a lambda, so the same instance is passed on
         * every composition and on every comparison.
         */
        object NoopVideoCtaClick : () -> Unit {
            override fun invoke() {}
        }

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
