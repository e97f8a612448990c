/*
 * Carries a bank account's name, sort code, account number and postal address as a Gson body, and
 * toString hides all four values.
 */
package app.models2

import com.google.gson.annotations.SerializedName

data class BankAccountRequest(
    @SerializedName("accountName") var accountName: String?,
    @SerializedName("sortCode") var sortCode: String?,
    @SerializedName("accountNumber") var accountNumber: String?,
    @SerializedName("address") var address: PostalAddressData?
) {
    override fun toString(): String = "██"
}
