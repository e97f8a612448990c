package app.post2

import api.CalendarApi2

/**
 * Wraps a single CalendarApi2 so it can be passed as one dependency.
 */
class RepositoryHolder(val repository: CalendarApi2) {
    /** The posts service, under the name the persona profile's config load calls it by. */
    val api: CalendarApi2 get() = repository
}
