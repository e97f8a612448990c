/*
 * Gson fills this model from a JSON payment account. It is then turned either into a domain
 * Quadruple or into a LocalPaymentAccount for local storage.
 */
package com.cydador.android.data.api.responses.models

import app.status2.Quadruple
import com.cydador.android.data.local.data.model.payments.LocalPaymentAccount
import com.google.gson.annotations.SerializedName

data class ApiPaymentAccount(
    @SerializedName("id")
    var id: String?,
    @SerializedName("provider")
    var provider: String?,
    @SerializedName("kyc")
    var kyc: String?,
    @SerializedName("kycMessage")
    var kycMessage: String? = null
) {
    /**
     * Passes the fields by position: id, provider, kyc, kycMessage. Nulls pass through unchanged.
     */
    fun toDomain(): Quadruple {
        return Quadruple(
            first = this.id,
            second = this.provider,
            third = this.kyc,
            fourth = this.kycMessage
        )
    }

    /**
     * isActive is always true here, whatever the response held. kycMessage defaults to null when
     * the JSON omits it.
     */
    fun toLocal(): LocalPaymentAccount = LocalPaymentAccount(
        id = this.id,
        isActive = true,
        provider = this.provider,
        kyc = this.kyc,
        kycMessage = this.kycMessage
    )

    /**
     * Returns a fixed constant, so account fields never show up in logs.
     */
    override fun toString(): String {
        return "\u2588\u2588"
    }
}
