/*
 * Each call maps one-to-one onto Log.d or Log.e, so Robolectric's ShadowLog records it under the
 * same tag.
 */
package com.moloco.sdk.internal

import android.util.Log

/**
 * The SDK's logger, writing through android.util.Log.
 */
object MolocoLogger {
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun error(tag: String, message: String, throwable: Throwable) {
        Log.e(tag, message, throwable)
    }
}
