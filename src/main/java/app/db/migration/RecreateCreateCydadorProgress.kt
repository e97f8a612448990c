/*
 * Rebuilds create_cydador_progress from scratch, which discards all of its stored rows, and then
 * adds a nullable client_attributes_json text column to padoqs.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class RecreateCreateCydadorProgress(
    startVersion: Int,
    endVersion: Int
) : Migration(startVersion, endVersion) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // DROP TABLE has no IF EXISTS, so the table must exist at the start version or the
        // migration throws.
        database.execSQL("DROP TABLE create_cydador_progress")

        // Only minAge, makeInfoPublic and required_info are NOT NULL. They need no defaults
        // because the new table starts empty, and id autoincrements.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `create_cydador_progress` ("
                    + "`id` INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "`name` TEXT, "
                    + "`description` TEXT, "
                    + "`cydadorId` TEXT, "
                    + "`pictureUri` TEXT, "
                    + "`background_image_uri` TEXT, "
                    + "`stereotype` TEXT, "
                    + "`palette` TEXT, "
                    + "`interests` TEXT, "
                    + "`minAge` INTEGER NOT NULL, "
                    + "`visible` INTEGER, "
                    + "`privacyLevel` TEXT, "
                    + "`makeInfoPublic` INTEGER NOT NULL, "
                    + "`location_name` TEXT, "
                    + "`latitude` REAL, "
                    + "`longitude` REAL, "
                    + "`required_info` TEXT NOT NULL"
                    + ")"
        )

        // Existing padoqs rows receive NULL in this new column.
        database.execSQL("ALTER TABLE padoqs ADD client_attributes_json TEXT")
    }
}
