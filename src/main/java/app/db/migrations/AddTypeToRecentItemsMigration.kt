package app.db.migrations

import androidx.sqlite.db.SupportSQLiteDatabase
import l1.a_2

class AddTypeToRecentItemsMigration(startVersion: Int,
                                    endVersion: Int): a_2(startVersion, endVersion) {

    override fun a(database: SupportSQLiteDatabase) {
        // Add the new `type` column to the `recent_items` table
        database.execSQL("ALTER TABLE recent_items ADD type INTEGER")
    }
}
