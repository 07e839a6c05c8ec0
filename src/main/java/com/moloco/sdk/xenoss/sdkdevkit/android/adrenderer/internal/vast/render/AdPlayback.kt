/*
 * Declares the playback types the controllers' flows carry; only State has a shared instance,
 * Defaults.initial.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render

object AdPlayback {
    class State {
        object Defaults {
            val initial = State()
        }
    }
}

class PlaybackError

class PlaybackProgress

/**
 * Wraps a value so that a state flow emits it again even when it equals the last one.
 */
class ValueWrapper<T>(val value: T)
