/*
 * Carries the join settings from JSON, which are two booleans plus an optional upsell URL. It
 * converts them to Section or to LocalJoinPadoqsConfiguration, passing the same three values in
 * the same order.
 */
package com.cydador.android.data.api.responses.models.configuration

import com.cydador.android.data.local.data.model.configuration.LocalJoinPadoqsConfiguration
import app.settings.FlagsWithLabel as Section
import com.google.gson.annotations.SerializedName

data class ApiJoinPadoqsConfiguration(
    @SerializedName("allowViewOfInformation")
    val allowViewOfInformation: Boolean,
    @SerializedName("publicAllowGuestsRequiresPayment")
    val publicAllowGuestsRequiresPayment: Boolean,
    @SerializedName("privilegesUpsellUrl")
    val privilegesUpsellUrl: String?,
) {
    /**
     * privilegesUpsellUrl is handed on unchanged, so a null from the response stays null in both
     * the domain copy and the local copy.
     */
    internal fun toDomainJoinPadoqsConfiguration(): Section =
        Section(allowViewOfInformation, publicAllowGuestsRequiresPayment, privilegesUpsellUrl)

    internal fun toLocalJoinPadoqsConfiguration(): LocalJoinPadoqsConfiguration =
        LocalJoinPadoqsConfiguration(allowViewOfInformation, publicAllowGuestsRequiresPayment, privilegesUpsellUrl)

    // Masks the contents so they don't end up in logs
    override fun toString(): String {
        return "\u2588\u2588"
    }
}
