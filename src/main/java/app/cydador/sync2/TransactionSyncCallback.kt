/*
 * Reconciles server transactions with those stored through a TransactionDao, matched by id. sync
 * treats server ids missing locally as creates and shared ids as candidate updates, then writes
 * both through syncTransactions and returns the server entries.
 */
package app.cydador.sync2

import app.local.dao.TransactionDao
import com.cydador.android.data.local.data.model.LocalTransaction
import sync.SyncAdapter

class TransactionSyncCallback(private val store: TransactionDao) : SyncAdapter<LocalTransaction>(1) {

    override fun keyOf(snowflake: LocalTransaction): String? = snowflake.id

    override fun loadLocal(): List<LocalTransaction> {
        return store.getTransactions()
    }

    override fun sync(server: List<LocalTransaction>): List<LocalTransaction> {

        // associateBy keeps the last entry for each id, so duplicate ids collapse to one.
        val db = store.getTransactions().associateBy { it.id }
        val mem = server.associateBy { it.id }
        val creates = (mem.keys - db.keys).map { mem[it]!! }
        // Only entries that still differ after taking over the server's modification time are updated
        val updates = db.keys.intersect(mem.keys)
                .map { mem[it]!! to db[it]!! }
                .map { p ->
                    p.second.modified = p.first.modified
                    // The local object is changed in place. For example, local modified 5 and
                    // server 9 with nothing else differing compare equal afterwards and are
                    // filtered out.
                    p
                }
                .filter { p -> p.first != p.second }
                .map { p -> p.first }

        store.syncTransactions(creates, updates)
        // Returns the server entries deduplicated by id, not the local ones.
        return mem.map { p -> p.value }
    }

    override fun writeChanges(diff: List<LocalTransaction>, creates: List<LocalTransaction>, updates: List<LocalTransaction>) {
        store.syncTransactions(creates, updates)
    }

    /**
     * Returns db itself, mutated, rather than a copy.
     */
    override fun merge(mem: LocalTransaction, db: LocalTransaction): LocalTransaction {
        db.modified = mem.modified
        return db
    }
}
