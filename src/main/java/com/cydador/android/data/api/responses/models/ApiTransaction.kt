/*
 * Models one transaction as Gson reads it from the API and turns it into a LocalTransaction for
 * local storage. Gson maps each JSON key named in @SerializedName onto a constructor property,
 * including the type and status enums. toLocal then copies the fields across, adds a display
 * currency symbol, and stores type and status as their enum names.
 */
package com.cydador.android.data.api.responses.models

import com.google.gson.annotations.SerializedName
import com.cydador.android.data.local.data.model.LocalTransaction
import currency.Currency2
import java.util.Date

/**
 * All fields but amount and feeAmount are nullable, so any other JSON key may be absent; the JSON
 * key cydadorReference fills reference.
 */
data class ApiTransaction(

    @SerializedName("id")
    val id: String?,

    @SerializedName("debitEntityId")
    val debitEntityId: String?,

    @SerializedName("debitCydadorId")
    val debitCydadorId: String?,

    @SerializedName("debitCydadorName")
    val debitCydadorName: String?,

    @SerializedName("debitPersonaId")
    val debitPersonaId: String?,

    @SerializedName("debitPersonaAlias")
    val debitPersonaAlias: String?,

    @SerializedName("creditEntityId")
    val creditEntityId: String?,

    @SerializedName("creditCydadorId")
    val creditCydadorId: String?,

    @SerializedName("creditCydadorName")
    val creditCydadorName: String?,

    @SerializedName("creditPersonaId")
    val creditPersonaId: String?,

    @SerializedName("creditPersonaAlias")
    val creditPersonaAlias: String?,

    @SerializedName("createdTimestamp")
    val createdTimestamp: Date?,

    @SerializedName("modifiedTimestamp")
    val modifiedTimestamp: Date?,

    @SerializedName("currency")
    val currency: String?,

    @SerializedName("amount")
    val amount: Int,

    @SerializedName("feeCurrency")
    val feeCurrency: String?,

    @SerializedName("feeAmount")
    val feeAmount: Int,

    @SerializedName("type")
    val type: ApiTransactionType?,

    @SerializedName("description")
    val description: String?,

    @SerializedName("status")
    val status: ApiTransactionStatus?,

    @SerializedName("message")
    val message: String?,

    @SerializedName("cydadorReference")
    val reference: String?
) {
    // Returns the same constant for every instance, so no field value appears in the string.
    override fun toString(): String = "██"

    fun toLocal(): LocalTransaction {
        // The non-null assertions on type and status make toLocal throw a NullPointerException
        // when a response lacks either one. Each enum is stored by name, so SUCCEEDED becomes
        // "SUCCEEDED".
        return LocalTransaction(
            id = id,
            debitEntityId = debitEntityId,
            debitCydadorId = debitCydadorId,
            debitCydadorName = debitCydadorName,
            debitPersonaId = debitPersonaId,
            debitPersonaAlias = debitPersonaAlias,
            creditEntityId = creditEntityId,
            creditCydadorId = creditCydadorId,
            creditCydadorName = creditCydadorName,
            creditPersonaId = creditPersonaId,
            creditPersonaAlias = creditPersonaAlias,
            createdTimestamp = createdTimestamp,
            modifiedTimestamp = modifiedTimestamp,
            currency = currency,
            // Unknown currency codes fall back to the raw code; "XXX" (no currency) shows no symbol
            currencySymbol = try {
                // A null currency throws NullPointerException here, which the
                // IllegalArgumentException catch below does not handle.
                Currency2.valueOf(currency!!).symbol
            } catch (ex: IllegalArgumentException) {
                if (this.currency == "XXX") "" else this.currency
            },
            amount = amount,
            type = this.type!!.name,
            description = description,
            status = this.status!!.name,
            message = message,
            reference = reference
        )
    }
}
