package com.cydador.android.data.api.responses.models

import com.cydador.android.data.local.data.model.payments.LocalPaymentCard
import app.status2.ProviderRecord
import app.status2.ValidationResult
import iz.m_2
import com.google.gson.annotations.SerializedName

data class ApiPaymentCard(
    @SerializedName("id")
    var id: String?,
    @SerializedName("cardType")
    var cardType: String?,
    @SerializedName("cardProvider")
    var cardProvider: String?,
    @SerializedName("alias")
    var alias: String?,
    @SerializedName("expiryDate")
    var expiryDate: String?,
    @SerializedName("currency")
    var currency: String?,
    @SerializedName("validity")
    var validity: String?,
) {

    /**
     * validity must be non-null and exactly match a ValidationResult constant name. A null throws
     * a NullPointerException. Any other text, including a different letter case, makes valueOf
     * throw an IllegalArgumentException. The default argument becomes enabled.
     */
    fun toDomain(default: Boolean = false): ProviderRecord = ProviderRecord(
        first = this.id,
        second = this.cardType,
        third = this.cardProvider,
        fourth = this.alias,
        fifth = this.expiryDate,
        sixth = this.currency,
        provider = ValidationResult.valueOf(validity!!),
        enabled = default
    )

    /**
     * Only id, the result of m_2.a0 on alias with 4, and the default flag are stored locally. Card
     * type, provider, expiry, currency and validity are not kept.
     */
    fun toLocal(default: Boolean = false): LocalPaymentCard =
        LocalPaymentCard(
            id = this.id,
            shortenedAlias = m_2.a0(this.alias, 4),
            isActive = default
        )

    /**
     * Returns a fixed constant, so card fields stay out of logs.
     */
    override fun toString(): String {
        return "\u2588\u2588"
    }
}
