/*
 * Adds a nullable integer registration_timestamp column to users; existing rows receive NULL.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddRegistrationTimestamp(
    startVersion: Int,
    endVersion: Int
) : Migration(startVersion, endVersion) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE users ADD registration_timestamp INTEGER")
    }
}
