/*
 * Room queries over the local_chat table. It offers one REPLACE insert, deletion by id and a row
 * count. Lookups are keyed by post_id alone or by the post_id and user_id pair, and come back
 * through the g_2, v_2 and k_2 types.
 */
package app.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.cydador.android.data.local.data.model.firebase.LocalChat
import cx.g_2
import cx.k_2
import cx.v_2

@Dao
abstract class ChatDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertChat(chat: LocalChat)

    @Query("DELETE FROM local_chat WHERE id = :id")
    abstract fun deleteChat(id: String)

    @Query("SELECT count(*) FROM local_chat")
    abstract fun countChats(): g_2<Int>

    /**
     * The filter is on post_id only, so several chats can share one post; a single-row return then
     * yields just one of them, in no set order.
     */
    @Query("SELECT * FROM local_chat WHERE post_id = :id")
    abstract fun getChat(id: String): v_2<LocalChat>

    @Query("SELECT * FROM local_chat WHERE post_id = :postId AND user_id = :userId")
    abstract fun findChat(postId: String, userId: String): k_2<LocalChat?>

    @Query("SELECT * FROM local_chat WHERE post_id = :postId AND user_id = :userId")
    abstract fun observeChat(postId: String, userId: String): g_2<LocalChat>

    @Query("SELECT * FROM local_chat WHERE post_id = :userId AND user_id IN( :ids )")
    abstract fun getChatsByIds(userId: String, ids: List<String>): v_2<LocalChat>

    @Query("SELECT * FROM local_chat")
    abstract fun getAllChats(): g_2<List<LocalChat>>
}
