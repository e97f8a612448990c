package database

/**
 * The history database's counterpart of ClearableDatabase: empties the search and recent-item
 * tables.
 */
interface ClearableHistory {
    fun clearTables()
}
