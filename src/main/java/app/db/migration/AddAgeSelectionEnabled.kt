/*
 * Adds a NOT NULL integer column to configuration whose DEFAULT 1 fills every existing row, as
 * SQLite requires for NOT NULL additions.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddAgeSelectionEnabled(
    startVersion: Int,
    endVersion: Int
) : Migration(startVersion, endVersion) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "ALTER TABLE configuration ADD create_cydador_age_selection_enabled INTEGER NOT NULL "
                    + "DEFAULT 1"
        )
    }
}
