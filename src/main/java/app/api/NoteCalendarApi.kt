/*
 * Reads the current user's notes for a date range in calendar form.
 */
package app.api

import data.api.formatters.ZonedDateTimeRequestFormatter
import cx.v_2
import p2.b_2
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface NoteCalendarApi {

    /**
     * Uses the same path as NoteApi.getNotes but asks for text/calendar through Accept. Both from
     * and to are required.
     */
    @GET("current-user/note/")
    @Headers("Accept: text/calendar")
    fun getNoteCalendar(
        @Query("from") from: ZonedDateTimeRequestFormatter,
        @Query("to") to: ZonedDateTimeRequestFormatter
    ): v_2<b_2>
}
