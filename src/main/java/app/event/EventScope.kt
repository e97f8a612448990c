package app.event

/** The scope CalendarApi2.getAdminPosts lists events in; no caller reads a member of it. */
class EventScope
