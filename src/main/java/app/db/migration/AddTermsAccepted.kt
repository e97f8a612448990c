/*
 * Adds terms_accepted to users as a NOT NULL integer whose default of 0 fills existing rows.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddTermsAccepted(
    startVersion: Int,
    endVersion: Int
) : Migration(startVersion, endVersion) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE users ADD terms_accepted INTEGER DEFAULT 0 NOT NULL")
    }
}
