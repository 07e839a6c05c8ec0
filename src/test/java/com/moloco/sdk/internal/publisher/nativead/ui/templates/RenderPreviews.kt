/*
 * Writes each template preview to a PNG: main hands the folder over as the previews.dir property
 * and runs the single test, which composes each preview in an off-screen ImageComposeScene.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.ui.ImageComposeScene
import org.jetbrains.skia.EncodedImageFormat
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import kotlin.system.exitProcess

/**
 * The example: renders each preview, at its size, to a PNG in the folder given. The templates log
 * through android.util.Log, which Robolectric hosts, so this runs under Robolectric's runner.
 */
fun main(args: Array<String>) {
    // args[0] must be present; without it the run stops before any test starts.
    System.setProperty("previews.dir", args[0])
    val result = JUnitCore.runClasses(RenderPreviews::class.java)
    // runClasses prints nothing by itself, so the failures' traces are printed here.
    result.failures.forEach { println(it.trace) }
    // Robolectric's main thread never ends by itself.
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}

@RunWith(RobolectricTestRunner::class)
class RenderPreviews {
    @Test
    fun render() {
        val dir = File(System.getProperty("previews.dir")).apply { mkdirs() }
        mapOf(
            "container" to NativeContainerSingletons.NativeContainerPreview,
            "medium" to NativeMediumSingletons.NativeMediumPreview,
            "medium-image" to NativeMediumImageSingletons.NativeMediumImagePreview,
            "small" to NativeSmallSingletons.NativeSmallPreview,
            "medium-video" to NativeMediumVideoSingletons.NativeMediumVideoPreview,
        ).forEach { (name, preview) ->
            // Small is 320 by 100 dp, the others 300 by 250; a dp is a pixel here.
            val scene = if (name == "small") ImageComposeScene(320, 100) else ImageComposeScene(300, 250)
            scene.setContent(preview)
            // encodeToData may give null, and !! then throws, which fails the test.
            File(dir, "$name.png").writeBytes(scene.render().encodeToData(EncodedImageFormat.PNG)!!.bytes)
            // close frees each scene before the next one is made.
            scene.close()
        }
    }
}
