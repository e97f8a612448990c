/*
 * Declares bank account storage with vararg insert, delete and update calls.
 * applyBankAccountChanges applies a diff in the order insert, delete, update. It makes one call
 * per non-empty list and skips empty ones, so inserting, deleting and updating one account each
 * gives exactly three calls.
 */
package app.local.dao

import com.cydador.android.data.local.data.model.payments.LocalBankAccount

abstract class BankAccountDao {
    abstract fun insert(vararg accounts: LocalBankAccount)
    abstract fun delete(vararg accounts: LocalBankAccount)
    abstract fun getAll(): MutableList<LocalBankAccount>
    abstract fun update(vararg accounts: LocalBankAccount)
    abstract fun getDefault(): LocalBankAccount
    open fun applyBankAccountChanges(
        inserted: List<LocalBankAccount>,
        deleted: List<LocalBankAccount>,
        changed: List<LocalBankAccount>
    ) {
        if (inserted.isNotEmpty()) {
            insert(*inserted.toTypedArray())
        }
        if (deleted.isNotEmpty()) {
            delete(*deleted.toTypedArray())
        }
        if (changed.isNotEmpty()) {
            update(*changed.toTypedArray())
        }
    }
}
