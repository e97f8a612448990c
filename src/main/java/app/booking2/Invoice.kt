/*
 * Immutable invoice record that createInvoice fills partly from a ticket and partly from
 * caller-supplied values. Every reference-typed field may be null, while the flags and counts are
 * plain values.
 */
package app.booking2

import app.category.ColorPalette
import app.downloads.StringPair
import java.util.Date
import model.parcel.ValueRange

// Rechnungsklasse
data class Invoice(
    val title: String?,
    val version: Int,
    val dueDate: Date?,
    val note: String?,
    val lineItems: List<ValueRange>?,
    val tags: List<String>?,
    val attachments: List<StringPair>?,
    val customer: ColorPalette?,
    val isPaid: Boolean,
    val isSent: Boolean,
    val isOverdue: Boolean,
    val isDraft: Boolean,
    val isDeleted: Boolean,
    val pageCount: Int,
    val totalCount: Int,
    val currencyCode: String?,
    val locale: String?,
    val timezone: String?,
    val footer: String?,
    val header: String?,
    val terms: String?,
    val reference: String?,
    val labels: Set<String>?
) {
    /**
     * Returns the same constant text for every instance, so no field value shows up in logs or
     * debug output.
     */
    override fun toString(): String {
        return "\u2588\u2588"
    }
}
