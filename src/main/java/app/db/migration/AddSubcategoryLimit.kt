/*
 * Adds a nullable integer subcategory-limit column to configuration, so existing rows hold NULL
 * rather than any limit.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddSubcategoryLimit(
    startVersion: Int,
    endVersion: Int
) : Migration(startVersion, endVersion) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE configuration ADD create_cydador_cydador_subcategory_limit INTEGER")
    }
}
