package status

/** A post's status under the name the post details screen sets it by (PostStatus.CLOSED closes a payment). */
typealias PostStatus = app.event.TicketStatus
