/*
 * Adds a nullable top_bar text column to menu and then creates the client_settings_rich_tag table.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddTopBarAndRichTags(
    startVersion: Int,
    endVersion: Int
) : Migration(startVersion, endVersion) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE menu ADD top_bar TEXT")

        // IF NOT EXISTS keeps this statement from failing when the table is already present. Only
        // id and name are NOT NULL, and id is assigned by AUTOINCREMENT.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `client_settings_rich_tag` ("
                    + "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                    + "`name` TEXT NOT NULL, "
                    + "`category` TEXT, "
                    + "`description` TEXT, "
                    + "`imageUri` TEXT, "
                    + "`linkUri` TEXT, "
                    + "`backgroundColour` TEXT, "
                    + "`textColour` TEXT"
                    + ")"
        )
    }
}
