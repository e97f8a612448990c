/*
 * Holds one transaction with a debit side and a credit side, each carrying entity, cydador and
 * persona ids and names, plus the amount, currency, status and timestamps.
 */
package com.cydador.android.data.local.data.model

import java.util.Date

data class LocalTransaction(
    val id: String?,
    val debitEntityId: String?,
    val debitCydadorId: String?,
    val debitCydadorName: String?,
    val debitPersonaId: String?,
    val debitPersonaAlias: String?,
    val creditEntityId: String?,
    val creditCydadorId: String?,
    val creditCydadorName: String?,
    val creditPersonaId: String?,
    val creditPersonaAlias: String?,
    val createdTimestamp: Date?,
    val modifiedTimestamp: Date?,
    val currency: String?,
    val currencySymbol: String?,
    val amount: Int,
    val type: String?,
    val description: String?,
    val status: String?,
    val message: String?,
    var modified: Date? = null,
    val reference: String?
) {

    companion object {
        /**
         * Table name kept as a constant on the model.
         */
        const val TABLE_NAME = "transactions"
    }

    /**
     * The fixed placeholder keeps names, amounts and messages out of any logged output.
     */
    override fun toString() = "\u2588\u2588"
}
