/*
 * Drops and recreates create_cydador_progress, which loses every stored row. The new table has
 * categories and subcategories as NOT NULL text columns next to the progress fields.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class RecreateCreateCydadorProgressV2(
    startVersion: Int,
    endVersion: Int
) : Migration(startVersion, endVersion) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // Without IF EXISTS, this throws unless create_cydador_progress exists at the start
        // version.
        database.execSQL("DROP TABLE create_cydador_progress")

        // The NOT NULL columns are categories, subcategories, makeInfoPublic and required_info,
        // and minAge and the rest accept NULL. No defaults are needed because the recreated table
        // starts empty.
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
                    + "`categories` TEXT NOT NULL, "
                    + "`subcategories` TEXT NOT NULL, "
                    + "`minAge` INTEGER, "
                    + "`visible` INTEGER, "
                    + "`privacyLevel` TEXT, "
                    + "`makeInfoPublic` INTEGER NOT NULL, "
                    + "`location_name` TEXT, "
                    + "`latitude` REAL, "
                    + "`longitude` REAL, "
                    + "`required_info` TEXT NOT NULL"
                    + ")"
        )
    }
}
