/*
 * Adds nullable text columns to three tables: clientAttributes on users, external_id on posts and
 * tag_filter on cydador_posts_control, in that order.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddClientAttributes(
    startVersion: Int,
    endVersion: Int
) : Migration(startVersion, endVersion) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE users ADD clientAttributes TEXT")
        database.execSQL("ALTER TABLE posts ADD external_id TEXT")
        database.execSQL("ALTER TABLE cydador_posts_control ADD tag_filter TEXT")
    }
}
