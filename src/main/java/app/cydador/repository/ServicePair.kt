package app.cydador.repository

import api.CalendarApi2
import api.ContentApi

/**
 * Bundles the content service with a calendar service for callers needing both.
 */
class ServicePair(
        val service: ContentApi,
        val extras: CalendarApi2
) {
    /** The persona API with roles (the content service), under the names the persona screen's admin actions call. */
    val personaApi: ContentApi get() = service
    val roleApi: ContentApi get() = service
}
