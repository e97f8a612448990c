package app.request

/** A ticket request; CalendarApi2.getCalendarItems takes its Lookup form. */
class TicketRequest {
    class Lookup
}
