/*
 * Keeps wallets in step between WalletDao and fetched data through the SyncAdapter hooks, keyed by
 * wallet id. A wallet on both sides keeps its local record and takes only the remote active flag.
 */
package app.cydador.sync2

import app.local.dao.WalletDao
import com.cydador.android.data.local.data.model.payments.LocalWallet
import sync.SyncAdapter

class WalletSyncAdapter(
    val walletStore: WalletDao,
) : SyncAdapter<LocalWallet>(1) {
    /**
     * Blocks until the first emission and uses that snapshot.
     */
    override fun loadLocal(): List<LocalWallet> =
        walletStore.observeWallets().blockingFirst()

    override fun keyOf(value: LocalWallet): String? = value.id

    override fun writeChanges(
        insert: List<LocalWallet>,
        delete: List<LocalWallet>,
        replace: List<LocalWallet>,
    ) {
        // syncWallets takes replace before delete, the reverse of this hook's order.
        walletStore.syncWallets(insert, replace, delete)
    }

    override fun merge(
        local: LocalWallet,
        remote: LocalWallet,
    ): LocalWallet {
        local.isActive = remote.isActive
        return local
    }
}
