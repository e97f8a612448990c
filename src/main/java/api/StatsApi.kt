/*
 * Declares ReportItem reads over a since-to Date range, optionally narrowed by id, group and a
 * descending flag.
 */
package api

import ical.ReportItem
import java.util.Date

interface StatsApi {
    fun getStatsBetween(since: Date, to: Date): cx.v_2<ReportItem>
    fun getStatsByGroup(id: String, descending: Boolean, since: Date, to: Date): cx.v_2<ReportItem>
    fun getStatsForRange(id: String, group: String, descending: Boolean, since: Date, to: Date): cx.v_2<ReportItem>
}
