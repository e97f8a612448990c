/*
 * Holds two join flags and a nullable upsell URL, and passes all three by position to
 * FlagsWithLabel. A null URL is handed on as null.
 */
package com.cydador.android.data.local.data.model.configuration

import app.settings.FlagsWithLabel

data class LocalJoinPadoqsConfiguration(
    val allowViewOfInformation: Boolean,
    val publicAllowGuestsRequiresPayment: Boolean,
    val privilegesUpsellUrl: String?,
) {
    override fun toString () = "██"

    internal fun toDomainJoinPadoqsConfiguration() =
        FlagsWithLabel (allowViewOfInformation, publicAllowGuestsRequiresPayment, privilegesUpsellUrl)
}
