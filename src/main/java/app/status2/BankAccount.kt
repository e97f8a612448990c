/*
 * Value that pairs IBAN and BIC text with a bank of type ItemType, any of which may be null.
 */
package app.status2

import app.event.ItemType

data class BankAccount(val iban: String?, val bic: String?, val bank: ItemType?) {
    override fun toString(): String = "██"
}
