package app.models2

import wb.b_2

/**
 * All fields are var and can change after construction; toString hides them.
 */
data class BankAccountRequest(
    @b_2("accountName") var accountName: String?,
    @b_2("sortCode") var sortCode: String?,
    @b_2("accountNumber") var accountNumber: String?,
    @b_2("address") var address: PostalAddressData?
) {
    override fun toString(): String = "██"
}
