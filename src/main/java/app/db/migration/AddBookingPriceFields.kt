/*
 * Adds two nullable integer columns, bm_price and bm_create_millis, to posts; rows that already
 * exist get NULL.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddBookingPriceFields(
    startVersion: Int,
    endVersion: Int
) : Migration(startVersion, endVersion) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE posts ADD bm_price INTEGER")
        database.execSQL("ALTER TABLE posts ADD bm_create_millis INTEGER")
    }
}
