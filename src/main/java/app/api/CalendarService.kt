package app.api

import ical.ReportItem
import data.api.formatters.ZonedDateTimeRequestFormatter
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface CalendarService {
    /**
     * Requests text/calendar from the same posts path that listPosts reads. Here from and to are
     * required; a null role is left out.
     */
    @Headers("Accept: text/calendar")
    @GET("cydador/{name}/post/")
    fun getCalendarPosts(@Path("name") name: String, @Query("from") from: ZonedDateTimeRequestFormatter, @Query("to") to: ZonedDateTimeRequestFormatter, @Query("role") role: String?): Single<ReportItem>

    @Headers("Accept: text/calendar")
    @GET("cydador/{name}/persona/{alias}/calendar")
    fun getPersonaCalendar(@Path("name") name: String, @Path("alias") alias: String,
        @Query("from") from: ZonedDateTimeRequestFormatter, @Query("to") to: ZonedDateTimeRequestFormatter, @Query("role") role: String?): Single<ReportItem>
}
