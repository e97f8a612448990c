/*
 * Adds nullable text columns permitted_privileges to padoqs and privileges to users; rows that
 * already exist get NULL.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddPrivileges(
    startVersion: Int,
    endVersion: Int
) : Migration(startVersion, endVersion) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE padoqs ADD permitted_privileges TEXT")
        database.execSQL("ALTER TABLE users ADD privileges TEXT")
    }
}
