package app.maintenance.state

import rx.ApiRequest

/**
 * A single-method contract that produces an ApiRequest on demand.
 */
interface Provider {
    fun resolve(): ApiRequest
}
