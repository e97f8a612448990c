/*
 * Adds NOT NULL text columns badges to padoqs and badge_uris to personas. The DEFAULT lets SQLite
 * fill rows that already exist.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddBadges(
    startVersion: Int,
    endVersion: Int
) : Migration(startVersion, endVersion) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE padoqs ADD badges TEXT NOT NULL DEFAULT ''")
        database.execSQL("ALTER TABLE personas ADD badge_uris TEXT NOT NULL DEFAULT ''")
    }
}
