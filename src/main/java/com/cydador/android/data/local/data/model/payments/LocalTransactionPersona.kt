/*
 * Holds a persona row for one side of a transfer; toString returns a constant, which hides the
 * field values.
 */
package com.cydador.android.data.local.data.model.payments

data class LocalTransactionPersona(
    val id: String?,

    val name: String?,

    val photo: String?,

    val isCurrentUser: Boolean
) {

    override fun toString(): String {
        return "\u2588\u2588"
    }
}
