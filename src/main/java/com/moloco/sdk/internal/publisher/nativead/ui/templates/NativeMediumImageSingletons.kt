package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object NativeMediumImageSingletons {
    @Suppress("ktlint:standard:function-naming")
    val NativeMediumImagePreview: @Composable () -> Unit = {

        val adSize = Modifier.size(width = 300.dp, height = 250.dp)
        val mainImage = NativeMediumAdContent.ImageData(
            url = "https://cdn.pixabay.com/photo/2018/04/22/12/27/butterfly-3340921_1280.png",
            callback = {}
        )
        val iconImage = NativeMediumAdContent.ImageData(
            url = "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcTJGMIttEjf8B1rP9xaWUviUNJBuGjpTCc-7GpRW5Ue&s",
            callback = {}
        )
        val title = NativeMediumAdContent.TextData(
            text = "Bubble Pop! Puzzle Game Legend",
            callback = {}
        )
        val subtitle = NativeMediumAdContent.TextData(
            text = "Sample Studio",
            callback = {}
        )
        val stars = NativeMediumAdContent.RatingData(rating = 4f, reviewCount = 5, callback = {})
        val cta = NativeMediumAdContent.ButtonData(text = "Download Now", callback = {})

        NativeMediumImageLayout(
            modifier = adSize,
            component = NativeMediumImageAdContent(
                image = mainImage,
                title = title,
                subtitle = subtitle,
                icon = iconImage,
                rating = stars,
                cta = cta,
                onClick = {},
                onClose = {}
            )
        )
    }
}
