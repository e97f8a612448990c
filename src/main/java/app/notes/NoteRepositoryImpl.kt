/*
 * Exposes notes through CollectionApi, backed by the remote NoteApi and the local NoteDao. Reads
 * come from DAO streams, with each row converted by toNote using noteMapper and postMapper.
 * Create, fetch-version and update calls go to the API first, then store the returned note locally
 * and emit its domain form, so the local copy only changes after the server accepts the call. In
 * offline mode, a read also asks postSync for the posts behind some pinned notes, but the stream
 * always emits the DAO's notes. clearCollections replaces local data by passing the server's full
 * note list, filtered against storage summaries, to postStore.sync.
 */
package app.notes

import api.StorageApi
import api.CalendarApi2
import api.CollectionApi
import app.api.NoteApi
import app.attachment.MimeTypeResolver
import app.calendar.AppHelpers
import app.local.dao.NoteDao
import app.models2.Announcement
import app.models2.PostDraftRequest
import app.network.ErrorHandler
import app.cydador.sync2.NoteSyncAdapter
import com.cydador.android.data.api.responses.models.notes.ApiNote
import com.cydador.android.data.local.data.model.notes.toDomain
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.functions.Function
import logging.Logger
import reminder.Reminder
import reminder.ReminderDetails
import reminder.ReminderSummary
import reminder.ReminderType
import retrofit2.HttpException
import retrofit2.Response

class NoteRepositoryImpl(
    private val api: NoteApi,
    private val postStore: NoteSyncAdapter,
    private val localNotes: NoteDao,
    private val postSync: CalendarApi2,
    private val cydadorRepository: StorageApi,
    private val noteMapper: ErrorHandler,
    private val postMapper: MimeTypeResolver,
) : CollectionApi {

    override fun getCollections(
        offline: Boolean,
        post: String?,
        user: String?
    ): cx.g_2<List<ReminderDetails>> {
        // The offline branch reads complete notes and triggers a post fetch, while the online
        // branch reads notes joined with posts and makes no remote call.
        return cx.g_2.of(if (offline) {
            val allNotes = localNotes.observeCompleteNotes()
                .map { it.map { it.toNote(noteMapper, postMapper) } }
            when {
                // When both post and user are given, post wins and user is ignored. When both are
                // null, every note is read.
                post != null -> localNotes.observeCompleteNotesForPost(post)
                    .map { it.map { it.toNote(noteMapper, postMapper) } }
                user != null -> localNotes.observeCompleteNotesByUser(user)
                    .map { it.map { it.toNote(noteMapper, postMapper) } }
                else -> allNotes
            }.flatMap { notes ->
                val publicPosts = notes.filter { it.kind == ReminderType.PIN && it.state == null }

                // Only PIN notes with a null state count as missing posts. For example, with three
                // notes of which one is a PIN with no state, exactly one host is logged and
                // fetched.
                Logger.tree.log(
                    "We don't have these posts cached. Go get them: ${
                        publicPosts.map { it.settings?.host }.joinToString(",")
                    }"
                )

                // Each selected note must have non-null settings, or the !! below throws inside
                // the stream.
                val postRefs = publicPosts.map {
                    CalendarApi2.PostReference(
                        it.settings!!.scheme,
                        it.settings!!.host,
                        it.summary
                    )
                }
                // The fetched posts are never emitted. SyncSuccessLogger returns the original
                // notes on success and SyncErrorHandler returns them on any error, so a failed
                // fetch does not end the stream.
                postSync.fetchPostsByReferences(postRefs)
                    .map(SyncSuccessLogger(notes))
                    .onErrorReturn(SyncErrorHandler(notes))
                    .toFlowable()
            }
        } else {
            val allEntries = localNotes.observeNotesWithPosts()
                .map { it.map { it.toNote(noteMapper, postMapper) } }
            when {
                post != null -> localNotes.observeNotesWithPost(post)
                    .map { it.map { it.toNote(noteMapper, postMapper) } }
                user != null -> localNotes.observeNotesWithPostByUser(user)
                    .map { it.map { it.toNote(noteMapper, postMapper) } }
                else -> allEntries
            }
        })
    }

    override fun getCollectionCount(
        id: String,
        version: Int
    ): cx.v_2<ReminderDetails> {
        // A successful response is cached locally before it is emitted. A failed response becomes
        // an HttpException, and nothing is written.
        return cx.v_2.of(api.getNoteVersion(id, version).flatMap { response ->
            if (response.isSuccessful) {
                val note = response.body()!!.toLocal()
                localNotes.insertNotes(listOf(note))
                Single.just(note.toDomain())
            } else {
                Single.error<ReminderDetails>(HttpException(response))
            }
        })

    }

    override fun reserveCollection(
        entryId: String,
        version: Int
    ): cx.a_2 {
        // The local row is removed only after the server confirms the delete. Throwing inside map
        // turns a failed response into an error signal, so the local delete is skipped.
        return cx.a_2.of(api.deleteNoteVersion(entryId, version)
            .map { response ->
                if (!response.isSuccessful) {
                    throw HttpException(response)
                }
                // The local delete matches on entryId alone, so the version plays no part here.
                localNotes.deleteNotesByIds(listOf(entryId))
                Unit
            }.ignoreElement())
    }

    override fun addToCollection(reminder: Reminder): cx.v_2<ReminderDetails> {
        // A null dueDate stays null instead of being converted to a zoned date-time.
        return cx.v_2.of(api.createNote(
            Announcement(
                reminder.subtitle,
                reminder.title,
                reminder.type?.name,
                reminder.notes,
                reminder.tags,
                reminder.dueDate?.let { AppHelpers.toZonedDateTime(it) }
            )
        )
            .map(ApiNoteExtractor)
            .flatMap { note ->
                val localEntry = note.toLocal()
                // ApiNoteExtractor has already rejected a failed response or an empty body, so the
                // insert only runs with a real note.
                localNotes.insertNotes(listOf(localEntry))
                Single.just(localEntry.toDomain())
            })
    }

    override fun updateCollection(
        code: String,
        version: Int,
        summary: ReminderSummary
    ): cx.v_2<ReminderDetails> {
        // A null date is sent as null. The response passes through ApiNoteResponseMapper before it
        // reaches the local update.
        return cx.v_2.of(api.updateNoteVersion(
            code,
            version,
            PostDraftRequest(
                summary.code,
                summary.title,
                summary.type?.name,
                summary.notes,
                summary.tags,
                summary.date?.let { AppHelpers.toZonedDateTime(it) }
            )
        )
            .map(ApiNoteResponseMapper)
            .flatMap { note ->
                val localEntry = note.toLocal()
                // The existing local row is updated, whereas creation inserts a new one.
                localNotes.updateNotes(listOf(localEntry))
                Single.just(localEntry.toDomain())
            })
    }

    override fun cancelCollection(
        post: String
    ): cx.a_2 {
        // Only local notes for the post are removed. The server is not called.
        return localNotes.deleteNotesForPost(post)
    }

    override fun watchCollection(entryId: String): cx.k_2<ReminderDetails> {
        return localNotes.getNote(entryId)
            .e { it.toNote(noteMapper, postMapper) }
    }

    override fun clearCollections(): cx.a_2 {
        // A failed response yields an error and leaves local data untouched.
        return api.getNotes().k { notesResponse ->
            if (notesResponse.isSuccessful) {
                // The storage list is read with a blocking call inside the callback, once for each
                // notes response.
                val activePads = cydadorRepository.listAllStorage().blockingGet().map { it.summary }
                val notes = notesResponse.body()!!.notes!!
                // postStore.sync receives only the notes that survive the storage filter.
                postStore.sync(
                    notes.map { it.toLocal() }
                        .filter {
                            // Notes without a cydadorId are always kept. Notes pointing at a pad
                            // missing from the list are dropped and logged.
                            if (it.cydadorId == null) {
                                true
                            } else {
                                activePads.contains(it.cydadorId).also { exists ->
                                    if (!exists) {
                                        Logger.tree.log("Cydador doesn't exist: ${it.cydadorId}")
                                    }
                                }
                            }
                        }
                )
                Completable.complete()
            } else {
                Completable.error(HttpException(notesResponse))
            }
        }
    }

    override fun searchCollections(
        postTag: ReminderType
    ): cx.v_2<List<ReminderDetails>> {
        // The lookup uses the enum's name as the key.
        return localNotes.getNotesForPost(postTag.name)
            .n { it.map { it.toNote(noteMapper, postMapper) } }
    }

    /**
     * Unlike ApiNoteExtractor, a successful response with a null body fails through !! here, not
     * through an HttpException.
     */
    object ApiNoteResponseMapper : Function<Response<ApiNote>, ApiNote> {
        override fun apply(t: Response<ApiNote>): ApiNote {
            if (t.isSuccessful) {
                return t.body()!!
            } else {
                throw HttpException(t)
            }
        }
    }

    /**
     * Both a failed response and a successful one with an empty body end in an HttpException.
     */
    object ApiNoteExtractor : Function<Response<ApiNote>, ApiNote> {
        override fun apply(t: Response<ApiNote>): ApiNote {
            if (t.isSuccessful) {
                return t.body() ?: throw HttpException(t)
            } else {
                throw HttpException(t)
            }
        }
    }
}
