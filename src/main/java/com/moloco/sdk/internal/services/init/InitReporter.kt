/*
 * Reports init status as an Outcome whose failure may carry an Int code, with the region.
 */
package com.moloco.sdk.internal.services.init

import com.moloco.sdk.Init
import com.moloco.sdk.internal.Outcome

internal interface InitReporter {
    fun reportInitStatus(
        initStatus: Outcome<Unit, Int>,
        region: Init.SDKInitResponse.Region,
    )
}
