/*
 * Builds the pieces every native template is drawn from: the image, one-line text, star rating,
 * CTA button, ad label, and the two rows made of them. Each piece puts its data object's onClick
 * on its own clickable, so a tap reaches the handler the caller put into the content, not the
 * template's outer click. AdImage is the only piece with side effects: it loads through loadImage
 * on the IO dispatcher and logs failures.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.toComposeImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.moloco.sdk.internal.MolocoLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URL
import kotlin.math.roundToInt

// The elements that the native templates share.

private val PlaceholderColor = Color(0xFFCFD8DC)

/**
 * Loads the image from its url (http(s) or file:) off the composition's thread; a plain
 * placeholder shows while it loads and when loading fails.
 */
@Composable
internal fun AdImage(data: NativeMediumAdContent.ImageData, modifier: Modifier = Modifier) {
    // produceState keeps its value when the url changes and restarts the load for the new url; a
    // null from loadImage sets the value to null, and the placeholder is drawn.
    val bitmap by produceState<ImageBitmap?>(null, data.url) {
        value = withContext(Dispatchers.IO) { loadImage(data.url) }
    }
    // The same clickable modifier goes to the image or to the placeholder, so data.onClick fires
    // before the image loads and after a failure too.
    val clickable = modifier.clickable(onClick = data.onClick)
    bitmap?.let { Image(it, contentDescription = null, clickable, contentScale = ContentScale.Crop) }
        ?: Box(clickable.background(PlaceholderColor))
}

/**
 * Any Exception from opening, reading or decoding is logged under the tag AdImage and turned into
 * null rather than thrown.
 */
private fun loadImage(url: String): ImageBitmap? =
    try {
        // The whole stream is read into memory before Skia decodes it; use closes the stream even
        // when reading throws.
        URL(url).openStream().use {
            org.jetbrains.skia.Image.makeFromEncoded(it.readBytes()).toComposeImageBitmap()
        }
    } catch (e: Exception) {
        MolocoLogger.error("AdImage", "Loading $url failed", e)
        null
    }

@Composable
internal fun AdText(
    data: NativeMediumAdContent.TextData,
    bold: Boolean = false,
    color: Color = Color.Unspecified,
) {
    // A long text is cut to one line with an ellipsis; a null fontWeight keeps the default weight.
    Text(
        text = data.text,
        modifier = Modifier.clickable(onClick = data.onClick),
        color = color,
        fontWeight = if (bold) FontWeight.Bold else null,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}

/**
 * The stars out of five and the review count, e.g. "★★★★☆ (5)".
 */
@Composable
internal fun AdRating(
    data: NativeMediumAdContent.RatingData,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
) {
    // Rounds half up, then clamps to 0..5: a rating of 3 with 12 reviews gives ★★★☆☆ (12), 3.5
    // gives four stars, 7 gives five and -1 none.
    val stars = data.rating.roundToInt().coerceIn(0, 5)
    Text(
        text = "★".repeat(stars) + "☆".repeat(5 - stars) + " (${data.reviewCount})",
        modifier = modifier.clickable(onClick = data.onClick),
        color = color,
    )
}

@Composable
internal fun AdCta(
    data: NativeMediumAdContent.ButtonData,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
) {
    Button(onClick = data.onClick, colors = colors) {
        Text(data.text)
    }
}

/**
 * The "Ad" label and the privacy icon beside it.
 */
@Composable
internal fun AdLabel(
    adLabelOnClick: () -> Unit,
    privacyIconOnClick: () -> Unit,
    color: Color = Color.Unspecified,
) {
    Row {
        Text("Ad", Modifier.clickable(onClick = adLabelOnClick), color = color, fontSize = 11.sp)
        // The start padding lies outside the click area and the circle, and the horizontal padding
        // inside, so the circle is wider than the letter; the letter stays black whatever color is
        // passed.
        Text(
            text = "i",
            modifier = Modifier.padding(start = 4.dp).clickable(onClick = privacyIconOnClick)
                .background(PlaceholderColor, CircleShape).padding(horizontal = 5.dp),
            color = Color.Black,
            fontSize = 11.sp,
        )
    }
}

/**
 * The icon beside the title and the subtitle.
 */
@Composable
internal fun IconAndTitles(
    icon: NativeMediumAdContent.ImageData,
    title: NativeMediumAdContent.TextData,
    subtitle: NativeMediumAdContent.TextData,
    color: Color = Color.Unspecified,
) {
    Row(Modifier.padding(top = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        AdImage(icon, Modifier.size(40.dp))
        Column(Modifier.padding(start = 8.dp)) {
            AdText(title, bold = true, color = color)
            AdText(subtitle, color = color)
        }
    }
}

@Composable
internal fun RatingAndCta(
    rating: NativeMediumAdContent.RatingData,
    cta: NativeMediumAdContent.ButtonData,
    color: Color = Color.Unspecified,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
) {
    // weight(1f) gives the rating all the width the button leaves, which pushes the CTA to the
    // row's end.
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        AdRating(rating, Modifier.weight(1f), color)
        AdCta(cta, colors)
    }
}
