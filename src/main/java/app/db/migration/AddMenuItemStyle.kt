/*
 * Adds item_corner_radius to menu as a NOT NULL integer defaulting to 0, and adds item_padding as
 * a nullable integer.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddMenuItemStyle(
    startVersion: Int,
    endVersion: Int
) : Migration(startVersion, endVersion) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE menu ADD item_corner_radius INTEGER DEFAULT 0 NOT NULL")
        database.execSQL("ALTER TABLE menu ADD item_padding INTEGER")
    }
}
