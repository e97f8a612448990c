/*
 * Stores links between chats and personas in chat_persona. A batch is inserted with REPLACE, links
 * are deleted and observed by chat_id, and presence is checked by persona_id.
 */
package app.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.cydador.android.data.local.data.model.firebase.LocalChatPersona
import cx.g_2
import cx.v_2

@Dao
interface ChatPersonaDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertChatPersonas(personas: List<LocalChatPersona>)

    /**
     * EXISTS yields 1 or 0 and never NULL, so the result is false, not absent, when no link has
     * that persona.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM chat_persona WHERE persona_id = :userId)")
    fun hasChatPersona(userId: String): v_2<Boolean>

    @Query("DELETE FROM chat_persona WHERE chat_id = :id")
    fun deleteChatPersonas(id: String)

    @Query("SELECT * FROM chat_persona WHERE chat_id = :id")
    fun observeChatPersonas(id: String): g_2<List<LocalChatPersona>>

}
