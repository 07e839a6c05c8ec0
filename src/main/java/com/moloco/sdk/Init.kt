/*
 * Nests the region enum in the init response type, so callers name a region as
 * Init.SDKInitResponse.Region.
 */
package com.moloco.sdk

/**
 * The SDK's init messages; only the region of the init response is used here.
 */
class Init {
    class SDKInitResponse {
        // UNKNOWN has no report endpoint: InitTrackingApi sends nothing for it.
        enum class Region { US, EU, ASIA, INDIA, UNKNOWN }
    }
}
