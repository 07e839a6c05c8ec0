// A plain stand-in for the platform's video player, which the desktop Compose host doesn't have:
// it plays nothing and draws a dark box in the video's place.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Suppress("UNUSED_PARAMETER")
@Composable
internal fun VideoPlayer(url: String, isPlaying: Boolean, modifier: Modifier = Modifier) {
    Box(modifier.background(Color(0xFF263238)))
}
