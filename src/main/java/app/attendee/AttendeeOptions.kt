package app.attendee

/** The attendee options CalendarApi2.updateVote takes; no caller reads a member of it. */
class AttendeeOptions
