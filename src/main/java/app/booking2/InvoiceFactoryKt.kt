/*
 * Builds an Invoice from a Ticket. Image messages and image-typed participants become line items,
 * most invoice fields are copied one for one from ticket fields, and the rest come from the
 * caller's arguments.
 */
package app.booking2

import app.category.ColorPalette
import app.downloads.StringPair
import app.event.Ticket
import app.mapper.Mappers
import java.util.Locale
import model.parcel.ValueRange

fun createInvoice(
    ticket: Ticket,
    tags: List<String>?,
    customer: ColorPalette?,
    locale: String?,
    timezone: String?,
    footer: String?,
    attachments: List<StringPair>?,
    labels: Set<String>?
): Invoice {
    // Messages with an image content type become line items
    val lineItems: MutableList<ValueRange> = ticket.messages.orEmpty().asSequence()
        .filter { msg -> msg.contentType.orEmpty().lowercase(Locale.getDefault()).startsWith("image/") }
        .map { Mappers.toImage(it) }
        .toMutableList()

    // Add participants with a supported image type as line items
    if (!ticket.participants.isNullOrEmpty()) {
        // The isNullOrEmpty check above guards the !!. Matching participants are appended after
        // the message items, so message items always come first, and a participant without a
        // reference gets the range 0..0.
        lineItems.addAll(ticket.participants!!.filter {
            // altText is lowercased and compared against a fixed list of image MIME types, so
            // "IMAGE/PNG" matches. A null altText matches nothing, so that participant is dropped.
            val type = it.altText?.lowercase(Locale.getDefault())
            type == "image/jpeg" || type == "image/png" || type == "image/jpg" || type == "image/gif" ||
                type == "image/webp" || type == "image/x-ms-bmp" || type == "image/bmp"
        }.map { participant ->
            ValueRange(
                label = participant.name,
                minValue = participant.reference?.start ?: 0,
                maxValue = participant.reference?.end ?: 0,
                exclusive = true
            )
        })
    }

    // attachments falls back to one StringPair per ticket tag only when the caller passes null; an
    // empty list from the caller is kept as is.
    return Invoice(
        title = ticket.subject,
        version = ticket.priority,
        dueDate = ticket.createdAt,
        note = ticket.owner,
        lineItems = lineItems,
        tags = tags,
        attachments = attachments ?: ticket.tags.orEmpty().map { StringPair(it) },
        customer = customer,
        isPaid = ticket.urgent,
        isSent = ticket.hidden,
        isOverdue = ticket.locked,
        isDraft = ticket.starred,
        isDeleted = ticket.read,
        pageCount = ticket.count,
        totalCount = ticket.revision,
        currencyCode = ticket.note,
        locale = locale,
        timezone = timezone,
        footer = footer,
        header = ticket.channel,
        terms = ticket.source,
        reference = ticket.reference,
        labels = labels
    )
}
