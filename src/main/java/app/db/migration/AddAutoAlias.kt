/*
 * Adds a nullable integer auto_alias column to padoqs; existing rows receive NULL.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddAutoAlias(
    startVersion: Int,
    endVersion: Int
) : Migration(startVersion, endVersion) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE padoqs ADD auto_alias INTEGER")
    }
}
