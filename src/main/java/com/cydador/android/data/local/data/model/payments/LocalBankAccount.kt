/*
 * Stores a bank account's id, name and active flag, which defaults to false; toString returns a
 * fixed string.
 */
package com.cydador.android.data.local.data.model.payments

data class LocalBankAccount (
    var id: String?,
    var accountName: String?,
    var isActive: Boolean = false
) {
    override fun toString(): String {
        return "\u2588\u2588"
    }

    companion object {
        const val TABLE_NAME = "bank_account"
    }
}
