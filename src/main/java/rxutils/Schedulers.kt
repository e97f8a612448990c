package rxutils

import app.persona.PersonaRepository
import io.reactivex.Single

/**
 * Runs the request on the holder's io scheduler and hands its result to the main thread, where
 * view models may set LiveData values.
 */
fun <T> applyScheduler(schedulers: PersonaRepository, request: Single<T>): Single<T> =
    request.subscribeOn(schedulers.io).observeOn(schedulers.main)
