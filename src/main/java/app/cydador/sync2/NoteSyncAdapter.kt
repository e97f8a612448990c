/*
 * Keeps notes in step between NoteDao and fetched data through the SyncAdapter hooks, keyed by
 * note id.
 */
package app.cydador.sync2

import app.local.dao.NoteDao
import com.cydador.android.data.local.data.model.notes.LocalNote
import sync.SyncAdapter

class NoteSyncAdapter(
    val noteStore: NoteDao,
) : SyncAdapter<LocalNote>(1) {
    override fun loadLocal(): List<LocalNote> =
        noteStore.getNotes().blockingGet()

    override fun keyOf(value: LocalNote): String? = value.id

    override fun writeChanges(
        insert: List<LocalNote>,
        delete: List<LocalNote>,
        replace: List<LocalNote>,
    ) {
        // syncNotes takes replace before delete, the reverse of this hook's order.
        noteStore.syncNotes(insert, replace, delete)
    }

    // A note known on both sides is stored as fetched.
    override fun merge(local: LocalNote, remote: LocalNote): LocalNote = remote
}
