/*
 * Lays out the compact template from the same NativeMediumAdContent as the medium ones, but never
 * uses that content's onClick or onClose, and its frame is not clickable.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * One row of the image, title, subtitle and rating, and the CTA button, under the ad label.
 */
@Composable
internal fun NativeSmallAd(
    modifier: Modifier = Modifier,
    data: NativeMediumAdContent,
) {
    Column(modifier.background(Color.White).padding(4.dp)) {
        AdLabel(data.adLabelOnClick, data.privacyIconOnClick)
        Row(verticalAlignment = Alignment.CenterVertically) {
            AdImage(data.image, Modifier.size(56.dp))
            // weight(1f) gives the texts the width that the 56 dp image and the button leave, so
            // long texts get AdText's ellipsis instead of pushing the button out.
            Column(Modifier.weight(1f).padding(horizontal = 8.dp)) {
                AdText(data.title, bold = true)
                AdText(data.subtitle)
                AdRating(data.rating)
            }
            AdCta(data.cta)
        }
    }
}
