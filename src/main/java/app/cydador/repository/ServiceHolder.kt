package app.cydador.repository

import api.ContentApi

/**
 * Wraps the service so mappers such as CydadorFallbackMapper can reach it.
 */
class ServiceHolder(val service: ContentApi)
