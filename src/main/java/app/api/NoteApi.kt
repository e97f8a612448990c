/*
 * Declares the current user's notes, which are addressed by a string note id and an integer
 * version.
 */
package app.api

import app.models2.Announcement
import app.models2.PostDraftRequest
import com.cydador.android.data.api.responses.models.notes.ApiNote
import com.cydador.android.data.api.responses.models.notes.ApiNotesResponse
import cx.v_2
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface NoteApi {

    @GET("current-user/note/")
    fun getNotes(): v_2<Response<ApiNotesResponse>>

    /**
     * noteVersion is written as a decimal number in the path. For example, id abc with version 3
     * becomes current-user/note/abc/version/3.
     */
    @GET("current-user/note/{noteId}/version/{noteVersion}")
    fun getNoteVersion(
        @Path("noteId") noteId: String,
        @Path("noteVersion") noteVersion: Int
    ): v_2<Response<ApiNote>>

    /**
     * Posts an Announcement to the note collection and returns the created ApiNote.
     */
    @POST("current-user/note/")
    fun createNote(@Body announcement: Announcement): v_2<Response<ApiNote>>

    /**
     * PATCH sends a PostDraftRequest to one note version and returns the resulting ApiNote.
     */
    @PATCH("current-user/note/{noteId}/version/{noteVersion}")
    fun updateNoteVersion(
        @Path("noteId") noteId: String,
        @Path("noteVersion") noteVersion: Int,
        @Body request: PostDraftRequest,
    ): v_2<Response<ApiNote>>

    /**
     * Deletes only the given version of the note.
     */
    @DELETE("current-user/note/{noteId}/version/{noteVersion}")
    fun deleteNoteVersion(
        @Path("noteId") noteId: String,
        @Path("noteVersion") noteVersion: Int
    ): v_2<Response<Void>>
}
