/*
 * Holds a transfer's post row; toString returns a constant string.
 */
package com.cydador.android.data.local.data.model.payments

data class LocalTransactionPost(
    val id: String?,

    val title: String?,

    val type: String?
) {

    override fun toString(): String {
        return "\u2588\u2588"
    }
}
