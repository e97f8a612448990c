/*
 * Adds is_verified as a NOT NULL integer defaulting to 0 to both padoqs and explore_padoqs, one
 * statement per table.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddVerifiedFlags(
    startVersion: Int,
    endVersion: Int
) : Migration(startVersion, endVersion) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE padoqs ADD is_verified INTEGER DEFAULT 0 NOT NULL")
        database.execSQL("ALTER TABLE explore_padoqs ADD is_verified INTEGER DEFAULT 0 NOT NULL")
    }
}
