/*
 * Composes each template under its preview, taps its elements through the semantics tree and
 * compares the recorded handler names with the expected order. The preview is drawn first, so when
 * a text or image also appears there, index 0 of a multi-node query is the preview's and the
 * template's nodes come after it, which is why lookups take [1], [2] or [3]. Every handler comes
 * from on, so a tap that reaches the wrong handler shows up as a wrong name in clicks.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdController
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.LinearPlayerController
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import java.awt.image.BufferedImage
import java.io.File
import java.lang.reflect.Proxy
import javax.imageio.ImageIO

// Each test draws a template's preview beside the template with recording handlers.
@RunWith(RobolectricTestRunner::class)
class NativeTemplatesTest {
    @get:Rule
    val rule = createComposeRule()

    private val clicks = mutableListOf<String>()
    /**
     * JUnit makes a new instance for each test, so clicks starts empty in each one.
     */
    private fun on(name: String): () -> Unit = { clicks += name }

    // A red image on this machine.
    private val url = File.createTempFile("red", ".png").apply {
        // The file url from toURI is opened by AdImage through URL.openStream, the same as a
        // remote url; all 16 pixels get the same color.
        ImageIO.write(BufferedImage(4, 4, 1).apply { setRGB(0, 0, 4, 4, IntArray(16) { 0xFF0000 }, 0, 4) }, "png", this)
    }.toURI().toString()
    private val image = NativeMediumAdContent.ImageData(url, on("image"))
    private val title = NativeMediumAdContent.TextData("Title", on("title"))
    private val subtitle = NativeMediumAdContent.TextData("Subtitle", on("subtitle"))
    private val rating = NativeMediumAdContent.RatingData(3f, 12, on("rating"))
    private val cta = NativeMediumAdContent.ButtonData("Install", on("cta"))
    /**
     * The positional handlers after cta are privacyIconOnClick, adLabelOnClick, onClick and
     * onClose, in that order.
     */
    private val content = NativeMediumAdContent(title, subtitle, image, rating, cta, on("privacy"), on("adLabel"), on("ad"), on("close"))

    // The images, and the video: clickable leaves with no text.
    private val images = SemanticsMatcher("image") {
        // Text nodes never match, so the × and the labels are left out; the preview's matches come
        // first.
        it.children.isEmpty() && SemanticsProperties.Text !in it.config && SemanticsActions.OnClick in it.config
    }

    /**
     * onNodeWithText fails unless exactly one node matches, so only texts absent from the preview
     * are clicked this way; the unmerged tree finds a Text even inside a Button.
     */
    private fun click(vararg texts: String) = texts.forEach { rule.onNodeWithText(it, useUnmergedTree = true).performClick() }

    @Test
    fun container() {
        var show by mutableStateOf(true)
        rule.setContent {
            Column {
                NativeContainerSingletons.NativeContainerPreview()
                // With a null component no image is drawn, and the body gets false.
                NativeContainer(component = null, show = show, onClick = on("ad"), onClose = on("close")) { Text("Body $it") }
            }
        }
        rule.onNodeWithText("adfd ").assertExists()
        // The body text has no click of its own, so the tap reaches the container's onClick and
        // records ad.
        click("Body false")
        rule.onAllNodesWithText("×")[1].performClick()
        // show is Compose state: setting it to false recomposes, and the early return removes the
        // frame.
        show = false
        rule.onNodeWithText("Body false").assertDoesNotExist()
        assertEquals(listOf("ad", "close"), clicks)
    }

    @Test
    fun medium() {
        rule.setContent {
            Column {
                NativeMediumSingletons.NativeMediumPreview()
                NativeMediumLayout(component = content) { Text("Slot") }
            }
        }
        rule.onNodeWithText("content").assertExists()
        // The local image shows; the preview's remote one fails, and the failure is logged.
        rule.waitUntil(5000) { rule.onAllNodes(images)[1].captureToImage().toPixelMap()[2, 2] == Color.Red }
        rule.waitUntil(5000) { ShadowLog.getLogs().any { it.tag == "AdImage" } }
        // Slot has no clickable, so, like the body text, its tap reaches the container's onClick
        // and records ad.
        click("Title", "Subtitle", "★★★☆☆ (12)", "Install", "Slot")
        rule.onAllNodesWithText("×")[1].performClick()
        // The media image keeps its own handler: a tap records image, not ad.
        rule.onAllNodes(images)[1].performClick()
        assertEquals(listOf("title", "subtitle", "rating", "cta", "ad", "close", "image"), clicks)
    }

    @Test
    fun mediumImage() {
        rule.setContent {
            Column {
                NativeMediumImageSingletons.NativeMediumImagePreview()
                // The icon is the same image with a different handler, so taps on the media and on
                // the icon are told apart.
                NativeMediumImageLayout(component = NativeMediumImageAdContent(image, title, subtitle, image.copy(onClick = on("icon")), rating, cta, on("ad"), on("close")))
            }
        }
        rule.onNodeWithText("Download Now").assertExists()
        click("Title", "Subtitle", "★★★☆☆ (12)", "Install")
        // Matches 0 and 1 belong to the preview; 2 is this template's media and 3 its icon, in
        // drawing order.
        rule.onAllNodes(images)[2].performClick()
        rule.onAllNodes(images)[3].performClick()
        assertEquals(listOf("title", "subtitle", "rating", "cta", "image", "icon"), clicks)
    }

    @Test
    fun small() {
        rule.setContent {
            Column {
                NativeSmallSingletons.NativeSmallPreview()
                NativeSmallAd(data = content)
            }
        }
        rule.onNodeWithText("Sample Studio").assertExists()
        click("Title", "Subtitle", "★★★☆☆ (12)", "Install")
        // Ad and i also appear in the preview's label, so index 1 is the template's.
        rule.onAllNodesWithText("Ad")[1].performClick()
        rule.onAllNodesWithText("i")[1].performClick()
        rule.onAllNodes(images)[1].performClick()
        assertEquals(listOf("title", "subtitle", "rating", "cta", "adLabel", "privacy", "image"), clicks)
    }

    /**
     * Every method of the proxy, equals and toString included, answers by its name alone;
     * arguments are ignored.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any?) =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    @Test
    fun mediumVideo() {
        // getPlayingState answers a new flow fixed at true; every other call, getVideoUrl
        // included, gets the url string.
        val player = fake<LinearPlayerController> { if (it == "getPlayingState") MutableStateFlow(true) else "file:/video.mp4" }
        val contentState = MutableStateFlow<AdController.Content>(AdController.Content.Linear(player, false))
        // Every AdController method answers contentState, which covers getContentState, the only
        // one the template reads.
        val adState = fake<AdController> { contentState }
        val data = NativeMediumVideoAdData(NativeMediumVideoAdData.VideoAdState(adState, on("video")), title, subtitle, image, rating, cta, on("privacy"), on("adLabel"))
        rule.setContent {
            Column {
                NativeMediumVideoSingletons.NativeMediumVideoPreview()
                NativeMediumVideoAd(data = data, nativeAdStyle = NativeAdStyle())
            }
        }
        rule.onNodeWithText("Sample Studio").assertExists()
        click("Title", "Install")
        // Index 2 is the template's video; with isClickableState false this tap is not recorded.
        rule.onAllNodes(images)[2].performClick()
        // Emitting a clickable Linear with the same player enables the second tap, which records
        // video.
        contentState.value = AdController.Content.Linear(player, true)
        rule.onAllNodes(images)[2].performClick()
        assertEquals(listOf("title", "cta", "video"), clicks)
    }
}
