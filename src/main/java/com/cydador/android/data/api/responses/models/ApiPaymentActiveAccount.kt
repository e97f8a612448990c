package com.cydador.android.data.api.responses.models

import app.models2.PostalAddressData
import app.status2.IncomeBracket
import app.status2.DetailRecord
import com.cydador.android.data.local.data.model.payments.LocalPaymentAccount
import java.util.Date
import com.google.gson.annotations.SerializedName

data class ApiPaymentActiveAccount(
    @SerializedName("id")
    var id: String?,
    @SerializedName("provider")
    var provider: String?,
    @SerializedName("givenName")
    var givenName: String?,
    @SerializedName("familyName")
    var familyName: String?,
    @SerializedName("dateOfBirth")
    var dateOfBirth: Date?,
    @SerializedName("nationality")
    var nationality: String?,
    @SerializedName("email")
    var email: String?,
    @SerializedName("incomeRange")
    var incomeRange: IncomeBracket?,
    @SerializedName("occupation")
    var occupation: String?,
    @SerializedName("kyc")
    var kyc: String?,
    @SerializedName("kycMessage")
    var kycMessage: String?,
    @SerializedName("address")
    var address: PostalAddressData?
) {
    /**
     * Fields are placed into DetailRecord slots whose names do not match, for example familyName
     * into description, email into code and kyc into region. Any change must keep this
     * slot-by-slot order. id is not carried over. A null address throws a NullPointerException
     * through the !! before the record is built.
     */
    fun toDomain(): DetailRecord {
        return DetailRecord(
            title = this.provider,
            subtitle = this.givenName,
            description = this.familyName,
            createdAt = this.dateOfBirth,
            imageUrl = this.nationality,
            code = this.email,
            category = this.incomeRange,
            region = this.kyc,
            locale = this.kycMessage,
            detail = this.address!!.toDomainAddress(),
            owner = this.occupation
        )
    }

    /**
     * Drops the name, birth date, nationality, email, income, occupation and address, so none of
     * them reach local storage. isActive is always set to true.
     */
    fun toLocal(): LocalPaymentAccount = LocalPaymentAccount(
        id = this.id,
        isActive = true,
        provider = this.provider,
        kyc = this.kyc,
        kycMessage = this.kycMessage
    )

    /**
     * Returns a fixed constant, so the personal details never appear in logs or string templates.
     */
    override fun toString(): String {
        return "\u2588\u2588"
    }
}
