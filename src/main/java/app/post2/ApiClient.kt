package app.post2

import api.CalendarApi2
import app.data.repository.DataFetcher

/**
 * Pairs the DataFetcher config with the CalendarApi2 that RequestMapper calls through http.
 */
class ApiClient(val config: DataFetcher,
        val http: CalendarApi2)
