/*
 * Adds three nullable text columns, text, uri and xid, to message_parameters, one statement each.
 * Existing rows receive NULL.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddMessageParameterFields(
    startVersion: Int,
    endVersion: Int
) : Migration(startVersion, endVersion) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE  message_parameters ADD text TEXT")
        database.execSQL("ALTER TABLE  message_parameters ADD uri TEXT")
        database.execSQL("ALTER TABLE  message_parameters ADD xid TEXT")
    }
}
