/*
 * Lists the five values a Ticket's status field can hold besides null.
 */
package app.event

enum class TicketStatus {
    OPEN,
    CLOSED,
    HELD,
    ARCHIVED,
    CANCELLED
}
