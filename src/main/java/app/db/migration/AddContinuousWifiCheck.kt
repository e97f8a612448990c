/*
 * Adds allow_continuous_wifi_check to configuration as a NOT NULL integer. DEFAULT 0 fills
 * existing rows.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddContinuousWifiCheck(
    startVersion: Int,
    endVersion: Int
) : Migration(startVersion, endVersion) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "ALTER TABLE configuration ADD allow_continuous_wifi_check INTEGER NOT NULL DEFAULT 0"
        )
    }
}
