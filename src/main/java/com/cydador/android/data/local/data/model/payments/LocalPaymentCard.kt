/*
 * Stores a payment card's id, shortened alias and active flag, which defaults to false; toString
 * returns a fixed string.
 */
package com.cydador.android.data.local.data.model.payments

data class LocalPaymentCard (
    var id: String?,
    var shortenedAlias: String?,
    var isActive: Boolean = false
) {
    override fun toString(): String {
        return "\u2588\u2588"
    }

    companion object {
        const val TABLE_NAME = "payment_cards"
    }

}
