/*
 * Holds the homefeed flags read from JSON through Gson's SerializedName keys, and copies them into
 * either BookingDetails or LocalHomefeedConfiguration. Both conversions pass the two booleans in
 * declaration order, with qrScannerEnabled first.
 */
package com.cydador.android.data.api.responses.models.configuration

import com.cydador.android.data.local.data.model.configuration.LocalHomefeedConfiguration
import app.settings.DualFlags as BookingDetails
import com.google.gson.annotations.SerializedName

data class ApiHomefeedConfiguration(
    @SerializedName("qrScannerEnabled")
    val qrScannerEnabled: Boolean,
    @SerializedName("imageCaptureEnabled")
    val imageCaptureEnabled: Boolean,
) {
    /**
     * The constructor call is positional, so swapping the arguments would silently exchange the
     * two flags.
     */
    internal fun toDomainHomefeedConfiguration(): BookingDetails =
        BookingDetails(qrScannerEnabled, imageCaptureEnabled)

    internal fun toLocalHomefeedConfiguration(): LocalHomefeedConfiguration =
        LocalHomefeedConfiguration(qrScannerEnabled, imageCaptureEnabled)

    // Masks the contents so they don't end up in logs
    override fun toString(): String {
        return "\u2588\u2588"
    }
}
