/*
 * Carries a ticket's subject, priority, optional status, owner, timestamps and routing strings,
 * along with mutable message, participant and tag lists, boolean state flags, count and revision
 * numbers, and attached meta, extra and detail objects. The lists are stored as passed in, so
 * changes made through the caller's references show up here.
 */
package app.event

import app.formula.PriceRule
import app.model5.AttachmentBundle
import content.Element
import java.util.Date

data class Ticket(
    val subject: String?,
    val priority: Int,
    val status: TicketStatus?,
    val owner: String?,
    val createdAt: Date?,
    val updatedAt: Date?,
    val channel: String?,
    val source: String?,
    val reference: String?,
    val messages: MutableList<MediaFile>?,
    val participants: MutableList<MediaItem>?,
    val tags: MutableList<String>?,
    val urgent: Boolean,
    val hidden: Boolean,
    val locked: Boolean,
    val starred: Boolean,
    val read: Boolean,
    val count: Int,
    val revision: Int,
    val note: String?,
    val meta: AttachmentBundle?,
    val extra: Element?,
    val detail: PriceRule.BasicRule?
) {
    /**
     * Returns a fixed string, so printing a ticket shows none of its fields.
     */
    override fun toString(): String = "██"
}
