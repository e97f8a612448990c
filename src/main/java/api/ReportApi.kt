/*
 * Declares report submission with LabelPair labels, deletion, and a MediaFile fetch by result and
 * report id.
 */
package api

import app.event.MediaFile
import model.pair.LabelPair

interface ReportApi {
    fun submitReport(reportId: String, content: String, labels: Set<LabelPair>): cx.a_2
    fun deleteReport(resultId: String, reportId: String): cx.a_2
    fun fetchReport(resultId: String, reportId: String, query: String): cx.v_2<MediaFile>
}
