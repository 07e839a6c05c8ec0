/*
 * Draws the medium video template from an AdController: the ad label, a player for the current
 * Linear content, then the icon row and the rating row, tinted by a NativeAdStyle. The content and
 * the player's playing flag are collected as Compose state, so a new Content or a play/pause
 * change recomposes the template.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdController
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.VideoPlayer

internal data class NativeMediumVideoAdData(
    val videoAdState: VideoAdState,
    val title: NativeMediumAdContent.TextData,
    val subtitle: NativeMediumAdContent.TextData,
    val image: NativeMediumAdContent.ImageData,
    val rating: NativeMediumAdContent.RatingData,
    val cta: NativeMediumAdContent.ButtonData,
    val privacyIconOnClick: () -> Unit,
    val adLabelOnClick: () -> Unit,
) {
    /**
     * onCtaClick is what a tap on the video calls; the CTA button uses cta.onClick instead.
     */
    data class VideoAdState(val adState: AdController, val onCtaClick: () -> Unit)
}

/**
 * These defaults are what the instance shared by ServiceLocator holds.
 */
internal data class NativeAdStyle(
    val backgroundColor: Color = Color.White,
    val textColor: Color = Color(0xFF212121),
    val buttonColor: Color = Color(0xFF1565C0),
    val buttonTextColor: Color = Color.White,
)

/**
 * The video on top, then the image as the icon beside the title and the subtitle, then the rating
 * and the CTA, under the ad label. A click on the video calls onCtaClick while the content is
 * clickable.
 */
@Composable
internal fun NativeMediumVideoAd(
    modifier: Modifier = Modifier,
    data: NativeMediumVideoAdData,
    nativeAdStyle: NativeAdStyle,
) {
    val content by data.videoAdState.adState.getContentState().collectAsState()
    Column(modifier.background(nativeAdStyle.backgroundColor).padding(8.dp)) {
        AdLabel(data.adLabelOnClick, data.privacyIconOnClick, nativeAdStyle.textColor)
        // Content's only subclass is Linear, so a player is always drawn; the binding gives the
        // smart cast needed to reach playerState.
        when (val linear = content) {
            is AdController.Content.Linear -> {
                // This flow belongs to the current content's player; collectAsState restarts when
                // a different flow instance arrives.
                val playing by linear.playerState.getPlayingState().collectAsState()
                // The tap is enabled by isClickableState of the content last emitted, so emitting
                // a clickable Linear turns it on without changing anything else.
                VideoPlayer(
                    url = linear.playerState.getVideoUrl(),
                    isPlaying = playing,
                    modifier = Modifier.fillMaxWidth().weight(1f)
                        .clickable(enabled = linear.isClickableState, onClick = data.videoAdState.onCtaClick),
                )
            }
        }
        IconAndTitles(data.image, data.title, data.subtitle, nativeAdStyle.textColor)
        // buttonColors takes the background first and the content color second, so the CTA shows
        // buttonTextColor on buttonColor.
        RatingAndCta(
            data.rating,
            data.cta,
            nativeAdStyle.textColor,
            ButtonDefaults.buttonColors(nativeAdStyle.buttonColor, nativeAdStyle.buttonTextColor),
        )
    }
}
