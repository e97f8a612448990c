/*
 * Declares a calendar reset and a ReportRecord list query per Calendar.
 */
package api

import export.ReportRecord
import java.util.Calendar

interface CalendarApi {
    fun resetCalendar(): cx.a_2
    fun getEventsForDate(month: Calendar): cx.g_2<List<ReportRecord>>
}
