package app.attendee

/** The attendee options CalendarApi2.uploadAttendees takes; no caller reads a member of it. */
class AttendeeOptions
