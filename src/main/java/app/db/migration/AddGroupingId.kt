/*
 * Adds a nullable text grouping_id column to cydador_groupings; rows already stored get NULL.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddGroupingId(
    startVersion: Int,
    endVersion: Int
) : Migration(startVersion, endVersion) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE cydador_groupings ADD grouping_id TEXT")
    }
}
