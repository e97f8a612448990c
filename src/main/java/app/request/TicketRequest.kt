package app.request

/** A ticket request; CalendarApi2.sendReply takes its Lookup form. */
class TicketRequest {
    class Lookup
}
