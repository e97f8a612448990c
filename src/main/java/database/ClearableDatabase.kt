package database

/**
 * A database whose tables can be emptied in one call, as LocalDatabase does on logout.
 */
interface ClearableDatabase {
    fun clearTables()
}
