/*
 * Deletes every row from cydador_groupings and leaves its schema unchanged.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class ClearCydadorGroupings(
    startVersion: Int,
    endVersion: Int
) : Migration(startVersion, endVersion) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DELETE FROM cydador_groupings")
    }
}
