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
     * Each single-field edit takes the cydador id, then the persona id. It matches on both, so a
     * persona id of another cydador changes nothing.
     */
    @Query("UPDATE personas SET photo = :name WHERE cydador_id = :id AND id = :userId")
    abstract fun updatePersonaName(id: String, userId: String, name: String)

    @Query("UPDATE personas SET name = :status WHERE cydador_id = :id AND id = :userId")
    abstract fun updatePersonaStatus(id: String, userId: String, status: String)

    @Query("UPDATE personas SET profile_public = :flag WHERE cydador_id = :id AND id = :userId")
    abstract fun updatePersonaFlag(id: String, userId: String, flag: Boolean)

    @Query("SELECT * FROM personas WHERE cydador_id = :userId AND id = :id")
    abstract fun getPersonaForUser(id: String, userId: String): v_2<LocalPersona?>

    @Query("SELECT * FROM personas WHERE id IN( :ids )")
    abstract fun getPersonasByIds(ids: List<String>): v_2<List<LocalPersona>>

    @Query("SELECT * FROM personas WHERE id IN (:id)")
    abstract fun observePersonas(id: List<String>): g_2<List<LocalPersona>>

    /**
     * Both steps run in one transaction, and an empty list skips its step.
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
    @Query("SELECT * FROM personas WHERE cydador_id = :userId")
    abstract fun observeCompletePersonas(userId: String): g_2<List<LocalCompletePersona>>

    @Transaction
    @Query("SELECT * FROM personas WHERE cydador_id = :userId AND roles LIKE :role")
    abstract fun getCompletePersonasByRole(userId: String, role: String): v_2<List<LocalCompletePersona>>

    @Transaction
    @Query("SELECT * FROM personas WHERE cydador_id = :chatId")
    abstract fun getCompletePersonas(chatId: String): v_2<List<LocalCompletePersona>>

    /**
     * The personas of the cydador whose ids are in tags.
     */
    @Transaction
    @Query("SELECT * FROM personas WHERE cydador_id = :userId AND id IN (:tags)")
    abstract fun getCompletePersonasFiltered(userId: String, tags: Set<String>): v_2<List<LocalCompletePersona>>


    @Transaction
    @Query("SELECT * FROM personas WHERE cydador_id = :userId AND id IN (:tags)")
    abstract fun observeCompletePersonasFiltered(
        userId: String,
        tags: Set<String>,
    ): v_2<List<LocalCompletePersona>>

    /**
     * The current user's persona in the cydador.
     */
    @Transaction
    @Query("SELECT * FROM personas WHERE cydador_id = :userId AND is_current_user = 1 LIMIT 1")
    abstract fun getLatestCompletePersona(userId: String): k_2<LocalCompletePersona?>

    @Transaction
    @Query("SELECT * FROM personas WHERE cydador_id = :userId AND name = :myTag LIMIT 1")
    abstract fun observeLatestCompletePersona(userId: String, myTag: String): g_2<LocalCompletePersona?>

    @Transaction
    @Query("SELECT * FROM personas WHERE cydador_id = :userId AND is_current_user = 1 LIMIT 1")
    abstract fun findCompletePersona(userId: String): k_2<LocalCompletePersona?>

    @Transaction
    @Query("SELECT * FROM personas WHERE cydador_id = :myTag AND is_current_user = 1 LIMIT 1")
    abstract fun getCompletePersona(myTag: String): v_2<LocalCompletePersona>

    @Transaction
    @Query("SELECT * FROM personas WHERE cydador_id = :myTag AND is_current_user = 1 LIMIT 1")
    abstract fun observeCompletePersona(myTag: String): k_2<LocalCompletePersona>

    @Transaction
    @Query("SELECT * FROM personas WHERE cydador_id = :myTag AND is_current_user = 1 LIMIT 1")
    abstract fun getCompletePersonaOnce(myTag: String): k_2<LocalCompletePersona>

    @Transaction
    @Query("SELECT * FROM personas WHERE id = :personaId AND cydador_id = :userId LIMIT 1")
    abstract fun observeCompletePersonaForUser(personaId: String, userId: String): g_2<LocalCompletePersona>

    @Transaction
    @Query("SELECT * FROM personas WHERE cydador_id = :roles AND is_current_user = 1 LIMIT 1")
    abstract fun observeCompletePersonaForTag(
        roles: String,
        ): g_2<LocalCompletePersona>

    /**
     * personaId is compared with cydador_id and myTag with the persona's name.
     */
    @Transaction
    @Query("SELECT * FROM personas WHERE cydador_id = :personaId AND name = :myTag LIMIT 1")
    abstract fun findCompletePersonaByPair(
        personaId: String,
        myTag: String,
    ): k_2<LocalCompletePersona?>

    @Transaction
    @Query("SELECT * FROM personas WHERE cydador_id = :personaId AND name = :myTag LIMIT 1")
    abstract fun observeCompletePersonaByPair(
        personaId: String,
        myTag: String,
    ): k_2<LocalCompletePersona?>


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun saveNotificationPreferences(preferences: LocalNotificationPreferences)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateNotificationPreferences(preferences: LocalNotificationPreferences)

    /**
     * Binding Date and List<Question> requires Room type converters for both types.
     */
    @Query("UPDATE personas SET details_last_updated = :availableDate, required_info = :postsTags WHERE cydador_id = :personaId AND id = :userId")
    abstract fun updatePersonaSettings(personaId: String, userId: String, availableDate: Date?, postsTags: List<Question>,)

    /**
     * The nullable return gives null when no persona has this id.
     */
    @Query("SELECT modified FROM personas WHERE id = :personaId")
    abstract fun getPersonaCreationDate(personaId: String): Date?

    @Query("UPDATE personas SET badge_uris = :role WHERE cydador_id = :personaName AND id = :userId")
    abstract fun createPersona(personaName: String, userId: String, role: String,): a_2

}
