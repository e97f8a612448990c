/*
 * Room access to the notes table. Plain LocalNote rows are written through insert, update and
 * id-based delete, which syncNotes combines in one transaction. Reads return raw notes, or
 * LocalCompleteNote and LocalCompleteNoteWithPost objects ordered by note_date newest first and
 * filtered by post_id, note_user_id or id. @Transaction on the relation reads loads each parent
 * row and its related rows from one consistent snapshot.
 */
package app.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.cydador.android.data.local.data.model.notes.LocalCompleteNote
import com.cydador.android.data.local.data.model.notes.LocalCompleteNoteWithPost
import com.cydador.android.data.local.data.model.notes.LocalNote
import cx.a_2
import cx.g_2
import cx.k_2
import cx.v_2

@Dao
abstract class NoteDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertNotes(notes: List<LocalNote>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateNotes(notes: List<LocalNote>)

    @Query("DELETE FROM notes WHERE id in (:notes)")
    abstract fun deleteNotesByIds(notes: List<String>)

    @Query("SELECT * FROM notes")
    abstract fun getNotes(): v_2<List<LocalNote>>

    @Query("SELECT * FROM notes WHERE post_id = :userId ORDER BY note_date DESC")
    abstract fun getNotesForPost(userId: String): v_2<List<LocalCompleteNote>>

    @Transaction
    @Query("SELECT * FROM notes WHERE post_id = :userId ORDER BY note_date DESC")
    abstract fun observeCompleteNotesForPost(userId: String): g_2<List<LocalCompleteNote>>

    @Transaction
    @Query("SELECT * FROM notes ORDER BY note_date DESC")
    abstract fun observeCompleteNotes(): g_2<List<LocalCompleteNote>>

    @Transaction
    @Query("SELECT * FROM notes WHERE note_user_id = :userId ORDER BY note_date DESC")
    abstract fun observeCompleteNotesByUser(userId: String): g_2<List<LocalCompleteNote>>

    @Transaction
    @Query("SELECT * FROM notes WHERE id  = :id")
    abstract fun getNote(id: String): k_2<LocalCompleteNote>

    @Transaction
    @Query("SELECT * FROM notes WHERE post_id = :id ORDER BY note_date DESC")
    abstract fun observeNotesWithPost(id: String): g_2<List<LocalCompleteNoteWithPost>>

    @Transaction
    @Query("SELECT * FROM notes WHERE note_user_id = :id ORDER BY note_date DESC")
    abstract fun observeNotesWithPostByUser(id: String): g_2<List<LocalCompleteNoteWithPost>>

    @Transaction
    @Query("SELECT * FROM notes ORDER BY note_date DESC")
    abstract fun observeNotesWithPosts(): g_2<List<LocalCompleteNoteWithPost>>

    /**
     * `id IS NOT NULL` keeps rows that have no id, even when their post_id matches.
     */
    @Transaction
    @Query("DELETE FROM notes WHERE post_id = :noteId AND id IS NOT NULL")
    abstract fun deleteNotesForPost(noteId: String): a_2

    @Transaction
    open fun syncNotes(
        insertData: List<LocalNote>,
        updateData: List<LocalNote>,
        deleteData: List<LocalNote>,
    ) {
        // Steps run insert, update, then delete, so a note in both insertData and deleteData is
        // gone afterwards. Each empty list skips its call. A deleteData holding only id-less notes
        // reaches deleteNotesByIds with an empty list, which matches no row.
        if (insertData.isNotEmpty()) {
            insertNotes(insertData)

        }

        if (updateData.isNotEmpty()) {
            updateNotes(updateData)
        }

        if (deleteData.isNotEmpty()) {
            // Only ids are used for deletion; a note without an id matches no row and is skipped.
            val ids: List<String> = deleteData.mapNotNull { it.id }
            deleteNotesByIds(ids)
        }
    }
}
