/*
 * Holds the payment provider config reply read with Gson and turns it into a domain Event. At most
 * one provider is expected. A MangoPay section maps to Event.Dismissed. A GlobalPayments section
 * maps to Event.Notice, whose action depends on whether a digital wallet is present. toRemote in
 * ApiPaymentProvidersConfigReplyKt builds this class back from an Event with the same field
 * pairing.
 */
package com.cydador.android.data.api.responses.models.post

import app.model12.Action
import app.model12.Event
import app.model12.Status2 as Status
import com.google.gson.annotations.SerializedName

data class ApiPaymentProvidersConfigReply(
    @SerializedName("GLOBAL_PAYMENTS")
    val globalPaymentsConfig: GlobalPayments? = null,
    @SerializedName("MANGO_PAY")
    val mangoPayConfig: MangoPay? = null,
) {
    /**
     * Every field is nullable and is copied into the domain model unchanged, so a missing JSON key
     * shows up as a null domain field.
     */
    data class GlobalPayments(
        @SerializedName("hash")
        val hash: String?,
        @SerializedName("providerOrderId")
        val providerOrderId: String?,
        @SerializedName("providerAuthCode")
        val providerAuthCode: String?,
        @SerializedName("orderId")
        val orderId: String?,
        @SerializedName("timestamp")
        val timestamp: String?,
        @SerializedName("payerRef")
        val payerRef: String?,
        @SerializedName("specialInstructions")
        val specialInstructions: String?,
        @SerializedName("subaccount")
        val subaccount: String?,
        @SerializedName("productId")
        val productId: String?,

        @SerializedName("digitalWallet")
        val digitalWallet: ApiPaymentProvidersConfigReplyDigitalWallet?
    ) {
        /**
         * Returns a fixed string instead of the generated data-class text that lists every field.
         */
        override fun toString(): String = "\u2588\u2588"
    }

    /**
     * Has no fields; the mapping only checks whether mangoPayConfig is non-null.
     */
    object MangoPay

    fun toDomainPaymentProvidersConfigReply(): Event? {
        return when {
            // This branch comes first, so when both sections are present the GlobalPayments data
            // is ignored and Dismissed is returned.
            mangoPayConfig != null -> Event.Dismissed
            globalPaymentsConfig == null -> null

            else -> {
                // A digital wallet produces a Failure action and no Details, so hash,
                // providerOrderId, providerAuthCode, timestamp and payerRef are dropped in that
                // case.
                val action = if (globalPaymentsConfig.digitalWallet != null) {
                    // Only the exact value "GOOGLE_PAY" gives Status.Empty. Any other provider,
                    // including null, is carried in Message2.
                    val status = if (
                        globalPaymentsConfig.digitalWallet.provider
                        != DIGITAL_WALLET_GOOGLE_PAY
                    ) {
                        Status.Message2(globalPaymentsConfig.digitalWallet.provider)
                    }
                    else {
                        Status.Empty
                    }
                    // The wallet's paymentToken is stored in resId; toRemote reads it back from
                    // there.
                    Action.Failure(
                        status = status,
                        resId = globalPaymentsConfig.digitalWallet.paymentToken,
                    )
                }
                else {
                    // Fields are paired with differently named parameters, for example timestamp
                    // goes to street. toRemote relies on this same pairing.
                    Action.Details(
                        name = globalPaymentsConfig.hash,
                        email = globalPaymentsConfig.providerOrderId,
                        phone = globalPaymentsConfig.providerAuthCode,
                        street = globalPaymentsConfig.timestamp,
                        city = globalPaymentsConfig.payerRef,
                    )
                }
                Event.Notice(
                    groupId = globalPaymentsConfig.orderId,
                    firstName = globalPaymentsConfig.specialInstructions,
                    lastName = globalPaymentsConfig.subaccount,
                    email = globalPaymentsConfig.productId,
                    action = action,
                )
            }
        }
    }

    override fun toString(): String = "\u2588\u2588"

    companion object {
        /**
         * toRemote writes this value back as the provider when the status is Empty or null.
         */
        const val DIGITAL_WALLET_GOOGLE_PAY = "GOOGLE_PAY"
    }
}
