/*
 * An empty class; LinearPlayerController.onError takes one as its argument.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors

class RenderError
