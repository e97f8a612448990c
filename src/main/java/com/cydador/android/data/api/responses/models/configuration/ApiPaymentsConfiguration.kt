/*
 * Carries the two payment flags that Gson reads from JSON. It copies them, in the same order, into
 * either the domain SimpleFlags or the stored LocalPaymentsConfiguration.
 */
package com.cydador.android.data.api.responses.models.configuration

import com.google.gson.annotations.SerializedName
import com.cydador.android.data.local.data.model.configuration.LocalPaymentsConfiguration
import app.settings.SimpleFlags

data class ApiPaymentsConfiguration(@SerializedName("walletsEnabled") val walletsEnabled: Boolean,
                                    @SerializedName("directPaymentsEnabled") val directPaymentsEnabled: Boolean) {
    internal fun toDomainPaymentsConfiguration(): SimpleFlags =
        SimpleFlags(walletsEnabled, directPaymentsEnabled)

    internal fun toLocalPaymentsConfiguration() : LocalPaymentsConfiguration =
        LocalPaymentsConfiguration(walletsEnabled, directPaymentsEnabled)

    /**
     * A fixed string replaces the generated output, so logs show no flag values.
     */
    override fun toString(): String = "\u2588\u2588"
}
