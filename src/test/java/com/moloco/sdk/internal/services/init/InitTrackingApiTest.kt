/*
 * Points InitTrackingApi at a local HTTP server that queues each request's path and query, so each
 * test reads the exact url that was sent. The asserted urls show the rules: {{region}} becomes the
 * lowercase region, INDIA goes to asia, UNKNOWN sends nothing, and err_code is added only when a
 * failure carries one.
 */
package com.moloco.sdk.internal.services.init

import android.util.Log
import com.moloco.sdk.Init.SDKInitResponse.Region
import com.moloco.sdk.internal.Outcome
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.HttpRequestClient
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.HttpRequestClientImpl
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class InitTrackingApiTest {
    private val received = LinkedBlockingQueue<String>()
    private var status = 200
    /**
     * Port 0 lets the system pick a free port, which is read back through server.address when the
     * url is built.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") {
            received.add(it.requestURI.toString())
            // -1 means no body; the path is queued before the reply goes out.
            it.sendResponseHeaders(status, -1)
            it.close()
        }
        start()
    }
    private val api = InitTrackingApi(
        "http://127.0.0.1:${server.address.port}/{{region}}/init",
        "com.example.app",
        HttpRequestClientImpl(),
    )

    @After
    fun stop() = server.stop(0)

    /**
     * Gives null after 5 s without a request, so a missing send fails the assertion instead of
     * hanging.
     */
    private fun next() = received.poll(5, TimeUnit.SECONDS)

    @Test
    fun reportsFailureWithRegionAndErrorCode() {
        api.reportInitStatus(Outcome.Failure(3), Region.EU)
        assertEquals("/eu/init?package_name=com.example.app&status=false&err_code=3", next())
    }

    @Test
    fun statusErrorCodeAndRegionBranches() {
        api.reportInitStatus(Outcome.Failure(1), Region.UNKNOWN)
        api.reportInitStatus(Outcome.Success(Unit), Region.US)
        assertEquals("/us/init?package_name=com.example.app&status=true", next())
        api.reportInitStatus(Outcome.Failure(null), Region.INDIA)
        assertEquals("/asia/init?package_name=com.example.app&status=false", next())
        // With nothing queued after 500 ms, no request was made beyond the two asserted.
        assertNull(received.poll(500, TimeUnit.MILLISECONDS))
    }

    @Test
    fun sendFailuresAreLoggedNotThrown() {
        status = 500
        api.reportInitStatus(Outcome.Success(Unit), Region.ASIA)
        val throwing = object : HttpRequestClient {
            override fun send(url: String) = throw IllegalStateException()
        }
        // A client that throws at once shows InitTrackingApi catching a send failure and logging
        // it under its own tag.
        InitTrackingApi("", "", throwing).reportInitStatus(Outcome.Success(Unit), Region.ASIA)
        val errorTags = { ShadowLog.getLogs().filter { it.type == Log.ERROR }.map { it.tag } }
        // Sends run on their own threads, so the log is checked up to 50 times, 100 ms apart;
        // sorting removes the threads' order.
        for (i in 1..50) if (errorTags().size < 2) Thread.sleep(100)
        assertEquals(listOf("HttpRequestClient", "InitTrackingApi"), errorTags().sorted())
    }
}
