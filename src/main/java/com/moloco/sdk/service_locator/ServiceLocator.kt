/*
 * Every call to nativeAdStyle returns the same default NativeAdStyle, made once with the object.
 */
package com.moloco.sdk.service_locator

import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeAdStyle

internal object ServiceLocator {
    object AdRendering {
        private val nativeAdStyle = NativeAdStyle()

        fun nativeAdStyle(): NativeAdStyle = nativeAdStyle
    }
}
