/*
 * Holds the Gson-parsed GOOGLE_PAY settings; conversion yields a PaymentConfigWrapper whose config
 * is null when that key is absent.
 */
package com.cydador.android.data.api.responses.models.cydador.payments

import com.google.gson.annotations.SerializedName
import payment.providers.PaymentConfigWrapper

data class ApiDigitalWalletSettings(

    @SerializedName("GOOGLE_PAY")
    val googlePaySettings: ApiGooglePaySettings?

) {

    /**
     * Returns the domain counterpart of this object.
     */
    fun toDomainDigitalWalletSettings() = PaymentConfigWrapper(
        config =  googlePaySettings?.toDomainGooglePaySettings()
    )

    /**
     * Returns fixed text, so printing never reveals the settings.
     */
    override fun toString(): String {
        return "\u2588\u2588"
    }
}
