/*
 * Holds a transfer's cydador row; toString returns a constant, which hides the field values.
 */
package com.cydador.android.data.local.data.model.payments

import app.ui3.Swatch

data class LocalTransactionCydador(
    val id: String?,

    val name: String?,

    val palette: Swatch?
) {

    override fun toString(): String {
        return "\u2588\u2588"
    }
}
