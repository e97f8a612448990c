/*
 * Adds allow_guests to padoqs as a NOT NULL integer defaulting to 0 for existing rows, plus a
 * nullable promo_image_url text column.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddGuestsAndPromoImage(
    startVersion: Int,
    endVersion: Int
) : Migration(startVersion, endVersion) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE padoqs ADD allow_guests INTEGER DEFAULT 0 NOT NULL")
        database.execSQL("ALTER TABLE padoqs ADD promo_image_url TEXT")
    }
}
