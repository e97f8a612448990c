/*
 * Carries two form flags read by Gson and passes them by position into domain PairFlags or a local
 * stored model.
 */
package com.cydador.android.data.api.responses.models.configuration

import app.settings.PairFlags
import com.cydador.android.data.local.data.model.configuration.LocalFormsConfiguration
import com.google.gson.annotations.SerializedName

data class ApiFormsConfiguration(
    @SerializedName("showOpeningPage") val showOpeningPage: Boolean,
    @SerializedName("allowReplyToAlternativeRecipient") val allowReplyToAlternativeRecipient: Boolean,
) {

    /**
     * Fixed string, so printing an instance shows no flag values.
     */
    override fun toString() = "\u2588\u2588"

    /**
     * Positional Boolean arguments: reordering them would swap the flags without any compile
     * error.
     */
    internal fun toDomainFormsConfiguration() = PairFlags(
        showOpeningPage,
        allowReplyToAlternativeRecipient
    )

    /**
     * Same order as the domain mapping.
     */
    internal fun toLocalFormsConfiguration() = LocalFormsConfiguration(
        showOpeningPage,
        allowReplyToAlternativeRecipient
    )
}
