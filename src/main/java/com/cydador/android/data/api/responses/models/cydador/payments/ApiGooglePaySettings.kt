/*
 * Holds Gson-parsed Google Pay gateway settings and maps them to a PaymentConfig, dropping
 * platform strings whose conversion yields null.
 */
package com.cydador.android.data.api.responses.models.cydador.payments

import com.google.gson.annotations.SerializedName
import payment.providers.PaymentConfig

/**
 * enabledPlatforms must be present before conversion, since the non-null assertion throws
 * otherwise.
 */
data class ApiGooglePaySettings(

    @SerializedName("gatewayName")
    val gatewayName: String?,

    @SerializedName("enabledPlatforms")
    val enabledPlatforms: Set<String>?

) {

    /**
     * Returns the domain counterpart of this object.
     */
    fun toDomainGooglePaySettings() = PaymentConfig(
        name = gatewayName,
        currencies =  enabledPlatforms!!.mapNotNull { platform -> platform.toDigitalWalletPlatform() }.toSet()
    )

    override fun toString(): String {
        return "\u2588\u2588"
    }
}
