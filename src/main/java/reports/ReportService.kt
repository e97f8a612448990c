/*
 * Implements StatsApi by turning each pair of Date bounds into zoned date-time values and sending
 * them, wrapped in ZonedDateTimeRequestFormatter, to a calendar endpoint. getStatsBetween calls
 * client and returns its result directly; the other two methods call api and wrap its result with
 * v_2.of. Each method repeats the same conversion, which starts from from.time and to.time, the
 * epoch milliseconds.
 */
package reports

import api.StatsApi
import app.api.CalendarService
import app.api.NoteCalendarApi
import cx.v_2
import data.api.formatters.ZonedDateTimeRequestFormatter
import m00.d_2
import m00.n_2
import m00.p_2
import ical.ReportItem
import java.util.Date
import java.util.Objects

class ReportService(
    val api: CalendarService,
    val client: NoteCalendarApi,
) : StatsApi {

    override fun getStatsBetween(from: Date, to: Date): v_2<ReportItem> {
        val utc = n_2.n
        // Objects.requireNonNull throws NullPointerException if the conversion returns null, so a
        // bad date fails here before any request is sent.
        val start = p_2.c0(p_2.d0(Objects.requireNonNull(d_2.G(from.time)), utc).i, utc)
        val end = p_2.c0(p_2.d0(Objects.requireNonNull(d_2.G(to.time)), utc).i, utc)
        return client.getNoteCalendar(
            from = ZonedDateTimeRequestFormatter(start),
            to = ZonedDateTimeRequestFormatter(end)
        )
    }

    override fun getStatsForRange(
        personaId: String,
        groupSessionId: String,
        moderator: Boolean,
        from: Date,
        to: Date
    ): v_2<ReportItem> {
        val utc = n_2.n
        val start = p_2.c0(p_2.d0(Objects.requireNonNull(d_2.G(from.time)), utc).i, utc)
        val end = p_2.c0(p_2.d0(Objects.requireNonNull(d_2.G(to.time)), utc).i, utc)
        // role is "admin" only for moderators; otherwise null is passed.
        return v_2.of(api.getPersonaCalendar(
            name = personaId,
            alias = groupSessionId,
            from = ZonedDateTimeRequestFormatter(start),
            to = ZonedDateTimeRequestFormatter(end),
            role = if (moderator) "admin" else null
        ))
    }

    override fun getStatsByGroup(
        id: String,
        moderator: Boolean,
        from: Date,
        to: Date
    ): v_2<ReportItem> {
        val utc = n_2.n
        val start = p_2.c0(p_2.d0(Objects.requireNonNull(d_2.G(from.time)), utc).i, utc)
        val end = p_2.c0(p_2.d0(Objects.requireNonNull(d_2.G(to.time)), utc).i, utc)
        // Unlike getStatsForRange, this call sends no alias, and id goes in as name.
        return v_2.of(api.getCalendarPosts(
            name = id,
            from = ZonedDateTimeRequestFormatter(start),
            to = ZonedDateTimeRequestFormatter(end),
            role = if (moderator) "admin" else null
        ))
    }
}
