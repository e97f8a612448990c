/*
 * Carries one report entry: its type, date, text, link, address, status, count and contact
 * details, all nullable. toString returns a constant, so no field is printed.
 */
package export

import app.event.ItemType
import app.ui3.Swatch
import notification.NotificationType
import java.util.Date

data class ReportRecord(
    val code: String?,
    val kind: NotificationType?,
    val date: Date?,
    val title: String?,
    val summary: String?,
    val url: String?,
    val source: Swatch?,
    val region: String?,
    val city: String?,
    val street: String?,
    val postalCode: String?,
    val country: String?,
    val status: ItemType?,
    val count: Int?,
    val note: String?,
    val phone: String?,
    val email: String?,
) {
    override fun toString(): String = "\u2588\u2588"
}
