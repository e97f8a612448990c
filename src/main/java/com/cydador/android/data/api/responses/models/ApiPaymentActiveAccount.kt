package com.cydador.android.data.api.responses.models

import app.models2.PostalAddressData
import app.status2.IncomeBracket
import app.status2.DetailRecord
import com.cydador.android.data.local.data.model.payments.LocalPaymentAccount
import java.util.Date
import wb.b_2

data class ApiPaymentActiveAccount(
    @b_2("id")
    var id: String?,
    @b_2("provider")
    var provider: String?,
    @b_2("givenName")
    var givenName: String?,
    @b_2("familyName")
    var familyName: String?,
    @b_2("dateOfBirth")
    var dateOfBirth: Date?,
    @b_2("nationality")
    var nationality: String?,
    @b_2("email")
    var email: String?,
    @b_2("incomeRange")
    var incomeRange: IncomeBracket?,
    @b_2("occupation")
    var occupation: String?,
    @b_2("kyc")
    var kyc: String?,
    @b_2("kycMessage")
    var kycMessage: String?,
    @b_2("address")
    var address: PostalAddressData?
) {
    /**
     * Throws NullPointerException when address is null; id is not carried into the domain object.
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
     * Keeps only id, provider and KYC fields, and always marks the account active.
     */
    fun toLocal(): LocalPaymentAccount = LocalPaymentAccount(
        id = this.id,
        isActive = true,
        provider = this.provider,
        kyc = this.kyc,
        kycMessage = this.kycMessage
    )

    /**
     * Returns a fixed string so personal fields never reach logs.
     */
    override fun toString(): String {
        return "\u2588\u2588"
    }
}
