/*
 * Defines the one-call contract that urls are sent through, and a default that issues a bare GET
 * for each url.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport

import com.moloco.sdk.internal.MolocoLogger
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

interface HttpRequestClient {
    fun send(url: String)
}

/**
 * Sends each request as an HTTP GET on a thread of its own, so the caller never waits for the
 * network; a failure is logged, never thrown.
 */
class HttpRequestClientImpl : HttpRequestClient {
    override fun send(url: String) {
        // Daemon threads don't keep the process running, so a request still pending at exit may be
        // dropped.
        thread(name = "HttpRequestClient", isDaemon = true) {
            try {
                val connection = URL(url).openConnection() as HttpURLConnection
                try {
                    // Reading responseCode sends the request and waits for the status; the body is
                    // never read.
                    val code = connection.responseCode
                    // A status such as 500 becomes an IOException, so it is logged the same way as
                    // a network failure.
                    if (code !in 200..299) throw IOException("HTTP $code")
                } finally {
                    connection.disconnect()
                }
            } catch (e: Exception) {
                MolocoLogger.error("HttpRequestClient", "send($url)", e)
            }
        }
    }
}
