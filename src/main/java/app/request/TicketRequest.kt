package app.request

/** A ticket request in its Lookup form. */
class TicketRequest {
    class Lookup
}
