package app.cydador.repository

import api.CalendarApi2
import api.ContentApi

/**
 * Bundles the content service with a calendar service for callers needing both.
 */
class ServicePair(
        val service: ContentApi,
        val extras: CalendarApi2
)
