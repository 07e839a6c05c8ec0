/*
 * Supplies a composable that renders NativeContainer shown, with a null component, no-op handlers
 * and two fixed Text lines as its column content.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal object NativeContainerSingletons {

    /**
     * Ignores its Boolean argument, so both lines render the same for either value.
     */
    private val nativeContainerContent: @Composable ColumnScope.(Boolean) -> Unit = { _ ->
        Text(text = "adfd as aass asdsa dasd asasd a ds asd s")
        Text(text = "adfd ")
    }

    @Suppress("ktlint:standard:function-naming")
    val NativeContainerPreview: @Composable () -> Unit = {
        NativeContainer(
            component = null,
            show = true,
            onClick = {},
            onClose = {},
            content = nativeContainerContent
        )
    }
}
