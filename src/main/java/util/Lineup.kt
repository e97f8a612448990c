package util

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Runs a schema's statements in the order given, as LocalDatabase_Impl does when it creates and
 * drops its tables.
 */
object Lineup {
    @JvmStatic
    fun executeStatements(db: SupportSQLiteDatabase, vararg statements: String) {
        for (sql in statements) {
            db.execSQL(sql)
        }
    }
}
