/*
 * Room access to local_persona and its LocalCompletePersona relation reads. Single-field edits to
 * name, status or the active flag rewrite one column for an id and user_id pair and set remote = 0
 * and pending_update = 1. updatePersonaSettings writes settings but sets pending_update = 0.
 * syncPersonas applies inserts and updates in one transaction, and most single-persona reads take
 * the first row by ascending created_at.
 */
package app.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import app.questionnaire.question.Question
import com.cydador.android.data.local.data.model.persona.LocalCompletePersona
import com.cydador.android.data.local.data.model.persona.LocalNotificationPreferences
import com.cydador.android.data.local.data.model.persona.LocalPersona
import cx.a_2
import cx.g_2
import cx.k_2
import cx.v_2
import java.util.Date

@Dao
abstract class PersonaDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertPersona(persona: LocalPersona)

    @Delete
    abstract fun deletePersonas(personas: List<LocalPersona>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updatePersonas(vararg personas: LocalPersona)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updatePersona(persona: LocalPersona)

    /**
     * Matching on both id and user_id means a persona id stored under a different user is left
     * unchanged. Matching no row is not an error.
     */
    @Query("UPDATE local_persona SET persona_name = :name, remote = 0, pending_update = 1 WHERE id = :id AND user_id = :userId")
    abstract fun updatePersonaName(id: String, userId: String, name: String)

    @Query("UPDATE local_persona SET status = :status, remote = 0, pending_update = 1 WHERE id = :id AND user_id = :userId")
    abstract fun updatePersonaStatus(id: String, userId: String, status: String)

    @Query("UPDATE local_persona SET active = :flag, remote = 0, pending_update = 1 WHERE id = :id AND user_id = :userId")
    abstract fun updatePersonaFlag(id: String, userId: String, flag: Boolean)

    @Query("SELECT * FROM local_persona WHERE user_id = :userId AND id = :id")
    abstract fun getPersonaForUser(id: String, userId: String): v_2<LocalPersona?>

    /**
     * An empty ids list expands to an empty IN clause and returns no personas.
     */
    @Query("SELECT * FROM local_persona WHERE id IN( :ids )")
    abstract fun getPersonasByIds(ids: List<String>): v_2<List<LocalPersona>>

    @Query("SELECT * FROM local_persona WHERE user_id IN (:id)")
    abstract fun observePersonas(id: List<String>): g_2<List<LocalPersona>>

    /**
     * Inserts go one row at a time and updates as one vararg call, both inside the transaction.
     * REPLACE on insert overwrites an existing row with the same key.
     */
    @Transaction
    open fun syncPersonas(insertData: List<LocalPersona>, updateData: List<LocalPersona>) {
        if (insertData.isNotEmpty()) {
            insertData.forEach { insertPersona(it) }
        }

        if (updateData.isNotEmpty()) {
            updatePersonas(*updateData.toTypedArray())
        }
    }


    @Transaction
    @Query("SELECT * FROM local_persona WHERE user_id = :userId")
    abstract fun observeCompletePersonas(userId: String): g_2<List<LocalCompletePersona>>

    @Transaction
    @Query("SELECT * FROM local_persona WHERE user_id = :userId AND role IS :role")
    abstract fun getCompletePersonasByRole(userId: String, role: String): v_2<List<LocalCompletePersona>>

    /**
     * Personas are linked to the chat through chat_persona. Only personas with at least one link
     * for chatId are returned, one row per matching link.
     */
    @Transaction
    @Query(" SELECT p.* FROM local_persona p INNER JOIN chat_persona cp ON p.id = cp.persona_id WHERE cp.chat_id = :chatId")
    abstract fun getCompletePersonas(chatId: String): v_2<List<LocalCompletePersona>>

    /**
     * SQLite makes NOT IN with an empty list true even for NULL, so an empty tags set returns
     * every persona of the user. With a non-empty set, a NULL role never passes. For example, tags
     * {"a"} returns roles "b" and "c" but neither "a" nor NULL.
     */
    @Transaction
    @Query("SELECT * FROM local_persona WHERE user_id = :userId AND role NOT IN (:tags)")
    abstract fun getCompletePersonasFiltered(userId: String, tags: Set<String>): v_2<List<LocalCompletePersona>>


    @Transaction
    @Query("SELECT * FROM local_persona WHERE user_id = :userId AND role NOT IN (:tags)")
    abstract fun observeCompletePersonasFiltered(
        userId: String,
        tags: Set<String>,
    ): v_2<List<LocalCompletePersona>>

    /**
     * ORDER BY created_at without DESC picks the smallest created_at. A NULL created_at sorts
     * before any date, so a persona with NULL there is chosen first.
     */
    @Transaction
    @Query("SELECT * FROM local_persona WHERE user_id = :userId ORDER BY created_at LIMIT 1")
    abstract fun getLatestCompletePersona(userId: String): k_2<LocalCompletePersona?>

    @Transaction
    @Query("SELECT * FROM local_persona WHERE user_id = :userId AND tag = :myTag ORDER BY created_at LIMIT 1")
    abstract fun observeLatestCompletePersona(userId: String, myTag: String): g_2<LocalCompletePersona?>

    @Transaction
    @Query("SELECT * FROM local_persona WHERE user_id = :userId ORDER BY created_at LIMIT 1")
    abstract fun findCompletePersona(userId: String): k_2<LocalCompletePersona?>

    @Transaction
    @Query("SELECT * FROM local_persona WHERE user_id = :myTag ORDER BY created_at LIMIT 1")
    abstract fun getCompletePersona(myTag: String): v_2<LocalCompletePersona>

    @Transaction
    @Query("SELECT * FROM local_persona WHERE user_id = :myTag ORDER BY created_at LIMIT 1")
    abstract fun observeCompletePersona(myTag: String): k_2<LocalCompletePersona>

    @Transaction
    @Query("SELECT * FROM local_persona WHERE user_id = :myTag ORDER BY created_at LIMIT 1")
    abstract fun getCompletePersonaOnce(myTag: String): k_2<LocalCompletePersona>

    @Transaction
    @Query("SELECT * FROM local_persona WHERE id = :personaId AND user_id = :userId ORDER BY created_at LIMIT 1")
    abstract fun observeCompletePersonaForUser(personaId: String, userId: String): g_2<LocalCompletePersona>

    @Transaction
    @Query("SELECT * FROM local_persona WHERE role IS :roles ORDER BY created_at LIMIT 1")
    abstract fun observeCompletePersonaForTag(
        roles: String,
        ): g_2<LocalCompletePersona>

    /**
     * personaId is compared with user_id and tag must equal myTag; the earliest created_at wins.
     */
    @Transaction
    @Query("SELECT * FROM local_persona WHERE user_id = :personaId AND tag = :myTag ORDER BY created_at LIMIT 1")
    abstract fun findCompletePersonaByPair(
        personaId: String,
        myTag: String,
    ): k_2<LocalCompletePersona?>

    @Transaction
    @Query("SELECT * FROM local_persona WHERE user_id = :personaId AND tag = :myTag ORDER BY created_at LIMIT 1")
    abstract fun observeCompletePersonaByPair(
        personaId: String,
        myTag: String,
    ): k_2<LocalCompletePersona?>


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun saveNotificationPreferences(preferences: LocalNotificationPreferences)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateNotificationPreferences(preferences: LocalNotificationPreferences)

    /**
     * Unlike the name, status and flag updates, this one sets pending_update to 0. A null
     * availableDate stores NULL.
     */
    @Query("UPDATE local_persona SET available_date = :availableDate, postsTags = :postsTags, remote = 0, pending_update = 0 WHERE id = :personaId AND user_id = :userId")
    abstract fun updatePersonaSettings(personaId: String, userId: String, availableDate: Date?, postsTags: List<Question>,)

    /**
     * Returns null when no persona has that id or when its created_at is NULL.
     */
    @Query("SELECT created_at FROM local_persona WHERE id = :personaId")
    abstract fun getPersonaCreationDate(personaId: String): Date?

    @Query("INSERT INTO persona(id, persona_name, role, onBoarded) VALUES(:userId, :personaName,:role, 0)")
    abstract fun createPersona(personaName: String, userId: String, role: String,): a_2

}
