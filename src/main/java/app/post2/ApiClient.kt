package app.post2

import api.CalendarApi2
import app.cydador.repository.CydadorFetcher

/**
 * Pairs the CydadorFetcher config with the CalendarApi2 that RequestMapper calls through http.
 */
class ApiClient(val config: CydadorFetcher,
        val http: CalendarApi2)
