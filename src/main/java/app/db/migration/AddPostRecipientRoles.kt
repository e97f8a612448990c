/*
 * Adds a nullable text recipient_roles column to posts; rows already stored receive NULL.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddPostRecipientRoles(
    startVersion: Int,
    endVersion: Int
) : Migration(startVersion, endVersion) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE posts ADD recipient_roles TEXT")
    }
}
