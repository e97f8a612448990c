/*
 * Holds two homefeed capture flags, QR scanner first, then image capture, and passes them in that
 * order to DualFlags.
 */
package com.cydador.android.data.local.data.model.configuration

import app.settings.DualFlags

data class LocalHomefeedConfiguration(
    val qrScannerEnabled: Boolean,
    val imageCaptureEnabled: Boolean,
) {
    override fun toString () = "██"

    internal fun toDomainHomefeedConfiguration() =
        DualFlags (qrScannerEnabled, imageCaptureEnabled)
}
