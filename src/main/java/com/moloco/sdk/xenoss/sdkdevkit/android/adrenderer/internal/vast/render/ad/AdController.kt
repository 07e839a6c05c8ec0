/*
 * Gives an ad's busy, visible, content and playback states as StateFlows and takes shown, hidden,
 * button and close events back; NativeMediumVideoAd reads only getContentState.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.AdPlayback
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.LinearPlayerController
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.tracking.ui.AdButton
import kotlinx.coroutines.flow.StateFlow

/**
 * The state of a rendered ad and the events that it takes.
 */
interface AdController {
    fun getBusyState(): StateFlow<Boolean>

    fun getVisibleState(): StateFlow<Boolean>

    fun onAdShown()

    fun onAdHidden()

    fun getContentState(): StateFlow<Content>

    fun getPlaybackState(): StateFlow<AdPlayback.State>

    fun onButtonClick(button: AdButton)

    fun onButtonTypeClick(buttonType: AdButton.Type)

    fun onClose()

    sealed class Content {
        // A Linear fixes both its player and its clickability, so changing either means emitting a
        // new Linear.
        class Linear(
            val playerState: LinearPlayerController,
            val isClickableState: Boolean,
        ) : Content()
    }
}
