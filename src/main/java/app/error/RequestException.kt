package app.error

/** Thrown by CalendarApi2's lookups (declared with @Throws for Java callers). */
class RequestException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
