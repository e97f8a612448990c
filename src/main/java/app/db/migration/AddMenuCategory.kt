/*
 * Adds nullable text columns primary_app_menu_id to users and category to menu; existing rows get
 * NULL in both.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddMenuCategory(
    startVersion: Int,
    endVersion: Int
) : Migration(startVersion, endVersion) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE users ADD primary_app_menu_id TEXT")
        database.execSQL("ALTER TABLE  menu ADD category TEXT")
    }
}
