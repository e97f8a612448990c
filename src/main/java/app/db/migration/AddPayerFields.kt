/*
 * Adds nullable text columns payer_id to users and payment_provider_config to padoqs; existing
 * rows get NULL.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddPayerFields(
    startVersion: Int,
    endVersion: Int
) : Migration(startVersion, endVersion) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE users ADD payer_id TEXT")
        database.execSQL("ALTER TABLE padoqs ADD payment_provider_config TEXT")
    }
}
