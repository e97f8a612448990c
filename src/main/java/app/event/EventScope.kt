package app.event

/** The scope CalendarApi2.listEvents lists events in; no caller reads a member of it. */
class EventScope
