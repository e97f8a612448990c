/*
 * Keeps bank accounts in step between BankAccountDao and fetched data through the SyncAdapter
 * hooks, keyed by account id. When an account exists on both sides, the local record is kept and
 * only the remote active flag is copied onto it. syncActiveAccount makes a given account the
 * stored default.
 */
package app.cydador.sync2

import app.local.dao.BankAccountDao
import com.cydador.android.data.local.data.model.payments.LocalBankAccount
import sync.SyncAdapter

class BankAccountSyncAdapter(
    val bankAccountStore: BankAccountDao,
) : SyncAdapter<LocalBankAccount>(1) {
    override fun loadLocal(): List<LocalBankAccount> =
        bankAccountStore.getAll()

    override fun keyOf(value: LocalBankAccount): String? = value.id

    override fun writeChanges(
        insert: List<LocalBankAccount>,
        delete: List<LocalBankAccount>,
        replace: List<LocalBankAccount>,
    ) {
        bankAccountStore.applyBankAccountChanges(insert, delete, replace)
    }

    override fun merge(
        local: LocalBankAccount,
        remote: LocalBankAccount,
    ): LocalBankAccount {
        local.isActive = remote.isActive
        return local
    }

    fun syncActiveAccount(defaultAccount: LocalBankAccount) {
        val activeAccount = bankAccountStore.getDefault()
        when {
            activeAccount == null -> {
                bankAccountStore.insert(defaultAccount)
            }
            // If a different account is the current default, it is marked inactive and updated
            // before the new one is inserted. With the same id but unequal contents, only an
            // update runs. Equal contents write nothing.
            defaultAccount.id != activeAccount.id -> {
                activeAccount.isActive = false
                bankAccountStore.update(activeAccount)
                bankAccountStore.insert(defaultAccount)
            }
            defaultAccount != activeAccount -> {
                bankAccountStore.update(defaultAccount)
            }
        }
    }
}
