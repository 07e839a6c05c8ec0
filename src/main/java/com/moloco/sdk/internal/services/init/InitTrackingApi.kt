/*
 * Reports the outcome of SDK initialization to a tracking endpoint with one HTTP request.
 * reportInitStatus logs the outcome, maps the init region to the value substituted for the
 * endpoint's {{region}} placeholder, appends the package name, a true/false status and, for
 * failures with a code, an err_code, then passes the URL to the HTTP client. Regions without a
 * mapping send nothing, and exceptions are logged rather than thrown.
 */
package com.moloco.sdk.internal.services.init

import android.net.Uri

import com.moloco.sdk.Init
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.Outcome

import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.HttpRequestClient

internal class InitTrackingApi(
    private val endpoint: String,
    private val applicationPackageName: String,
    private val httpRequestClient: HttpRequestClient,
) : InitReporter {
    override fun reportInitStatus(
        initStatus: Outcome<Unit, Int>,
        region: Init.SDKInitResponse.Region,
    ) {
        // Any exception, such as from a malformed endpoint or the send itself, is caught and
        // logged, so callers never see reporting errors.
        try {
            logInitStatus(initStatus)

            // A region mapped to null ends the call here, after logging, without sending a
            // request.
            val qparamRegion = mapRegion(region) ?: return

            val url =
                Uri.parse(
                    endpoint.replace("{{region}}", qparamRegion),
                ).buildUpon()
                    .appendQueryParameter("package_name", applicationPackageName)
                    .appendQueryParameter("status", if (initStatus is Outcome.Success) "true" else "false")
                    .run {
                        // Example: a Failure with errorCode 5 adds status=false&err_code=5, while
                        // a Failure with a null code sends only status=false.
                        if (initStatus is Outcome.Failure && initStatus.errorCode != null) {
                            this.appendQueryParameter("err_code", initStatus.errorCode.toString())
                        } else {
                            this
                        }
                    }
                    .build()

            httpRequestClient.send(url.toString())
        } catch (e: Exception) {
            MolocoLogger.error("InitTrackingApi", "invoke()", e)
        }
    }

    private fun logInitStatus(initStatus: Outcome<Unit, Int>) {
        if (initStatus is Outcome.Success) {
            MolocoLogger.debug("InitTrackingApi", "Reporting InitTracking success")
        } else if (initStatus is Outcome.Failure) {
            MolocoLogger.debug("InitTrackingApi", "Reporting InitTracking failure: ${initStatus.errorCode}")
        }
    }

    companion object {
        const val DEFAULT_REGION = "asia"

        // Maps the SDK init region to the value substituted into the endpoint's {{region}} placeholder.
        private fun mapRegion(region: Init.SDKInitResponse.Region): String? =
            when (region) {
                Init.SDKInitResponse.Region.US -> {
                    "us"
                }

                Init.SDKInitResponse.Region.EU -> {
                    "eu"
                }

                Init.SDKInitResponse.Region.ASIA -> {
                    "asia"
                }

                // INDIA uses the same asia value as ASIA.
                Init.SDKInitResponse.Region.INDIA -> {
                    "asia"
                }

                else -> {
                    null
                }
            }
    }
}
