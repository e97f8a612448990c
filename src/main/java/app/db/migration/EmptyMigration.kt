/*
 * Overrides a with a body that performs no database work.
 */
package app.db.migration

import androidx.sqlite.db.SupportSQLiteDatabase

class EmptyMigration : k1.f_2.b_2() {
    override fun a(database: SupportSQLiteDatabase) {
        // Do nothing...
    }
}
