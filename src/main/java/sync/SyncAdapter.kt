package sync

/**
 * Brings the rows of one local table in line with a list fetched from the back end. Rows are
 * matched by keyOf: a remote row with no local match is inserted, a local row with no remote match
 * is deleted, and a pair is merged (merge decides which fields the remote copy overwrites) and
 * replaced. The subclasses read and write through their DAO.
 */
abstract class SyncAdapter<T>(val mode: Int) {

    abstract fun loadLocal(): List<T>

    abstract fun keyOf(value: T): String?

    abstract fun writeChanges(insert: List<T>, delete: List<T>, replace: List<T>)

    abstract fun merge(local: T, remote: T): T

    /**
     * Applies remote to the table and returns the rows it holds afterwards, in remote's order.
     */
    open fun sync(remote: List<T>): List<T> {
        val local = loadLocal().associateBy { keyOf(it) }
        val remoteByKey = LinkedHashMap<String?, T>()
        remote.forEach { remoteByKey[keyOf(it)] = it }
        val insert = remoteByKey.filterKeys { it !in local }.values.toList()
        val delete = local.filterKeys { it !in remoteByKey }.values.toList()
        val replace = remoteByKey.filterKeys { it in local }.map { (key, value) -> merge(local.getValue(key), value) }
        writeChanges(insert, delete, replace)
        val replaced = replace.associateBy { keyOf(it) }
        return remoteByKey.map { (key, value) -> replaced[key] ?: value }
    }
}
