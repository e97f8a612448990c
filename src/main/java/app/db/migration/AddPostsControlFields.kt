/*
 * Adds nullable text columns status, type and subtype to cydador_posts_control, one statement
 * each; existing rows hold NULL in all three.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddPostsControlFields(
    startVersion: Int,
    endVersion: Int
) : Migration(startVersion, endVersion) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE cydador_posts_control ADD status TEXT")
        database.execSQL("ALTER TABLE cydador_posts_control ADD type TEXT")
        database.execSQL("ALTER TABLE cydador_posts_control ADD subtype TEXT")
    }
}
