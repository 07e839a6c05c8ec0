/*
 * Empty classes; they carry no data into button and click-position events.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services.tracking.ui

class AdButton {
    class Type
}

class ClickPosition
