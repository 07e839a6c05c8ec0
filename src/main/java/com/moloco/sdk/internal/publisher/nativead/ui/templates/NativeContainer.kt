/*
 * Wraps a template's body in a white, padded, clickable column, so any tap that no inner clickable
 * takes calls onClick.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The frame that the medium templates share: a close button, the component's image as the ad's
 * media when one is given, then the content, which gets whether a component was given. Draws
 * nothing while show is false.
 */
@Composable
internal fun NativeContainer(
    modifier: Modifier = Modifier,
    component: NativeMediumAdContent.ImageData?,
    show: Boolean,
    onClick: () -> Unit,
    onClose: () -> Unit,
    content: @Composable ColumnScope.(Boolean) -> Unit,
) {
    // Returning before anything is emitted removes the whole frame, close button and image
    // included, as soon as show turns false.
    if (!show) return
    // background comes before clickable and padding after, so the whole white area, the 8 dp
    // margin included, takes the outer tap.
    Column(modifier.background(Color.White).clickable(onClick = onClick).padding(8.dp)) {
        // The × has its own clickable, so a tap on it calls onClose and never onClick.
        Text("×", Modifier.align(Alignment.End).clickable(onClick = onClose).padding(horizontal = 4.dp))
        // weight(1f) gives the image the height that is left after the close button and the
        // content are measured.
        component?.let { AdImage(it, Modifier.fillMaxWidth().weight(1f)) }
        content(component != null)
    }
}
