/*
 * Splits a video player's contract into state and events: playback, playing, progress and error
 * come as StateFlows a UI collects, while the on-methods, setters, skip, replay and destroy carry
 * the viewer's actions back. NativeMediumVideoAd reads only getVideoUrl and getPlayingState.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.RenderError
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.AdPlayback
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.PlaybackError
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.PlaybackProgress
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ValueWrapper
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.tracking.ui.AdButton
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.tracking.ui.ClickPosition
import kotlinx.coroutines.flow.StateFlow

/**
 * The state of a linear (video) ad's player and the events that it takes.
 */
interface LinearPlayerController {
    fun getPlaybackState(): StateFlow<AdPlayback.State>

    fun getVideoUrl(): String

    fun setMuted(muted: Boolean)

    fun onProgressChange(progress: PlaybackProgress)

    fun onVideoStart()

    fun onVideoEnd()

    fun onResume()

    fun onPause()

    fun onReplay()

    fun setFullscreen(fullscreen: Boolean)

    fun onButtonClick(button: AdButton)

    fun onButtonTypeClick(buttonType: AdButton.Type)

    fun onSkip()

    fun onError(error: RenderError)

    fun onClickPosition(position: ClickPosition)

    fun getPlayingState(): StateFlow<Boolean>

    /**
     * Each position comes wrapped in ValueWrapper, so reporting the same position twice still
     * emits.
     */
    fun getProgressState(): StateFlow<ValueWrapper<Long>>

    fun getErrorState(): StateFlow<PlaybackError?>

    /**
     * canSkip and isEndCardVisible are plain calls, not flows, so Compose code that reads them is
     * not recomposed when they change.
     */
    fun canSkip(): Boolean

    fun destroy()

    fun isEndCardVisible(): Boolean
}
