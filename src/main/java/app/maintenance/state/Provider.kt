package app.maintenance.state

import api.ApiRequest

/**
 * Implementations hand out an ApiRequest on demand through resolve().
 */
interface Provider {
    fun resolve(): ApiRequest
}
