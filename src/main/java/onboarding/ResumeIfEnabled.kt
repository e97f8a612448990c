package onboarding

import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import network.result.Result

/**
 * Emits the result, first running the session refresh when the settings flag is set
 */
class ResumeIfEnabled<T, R>(val parent: SignInRepository, val result: Result<R>) : Function<Boolean, Single<Result<R>>> {
    /**
     * When enabled, the result is emitted only after refresh completes; a refresh failure replaces
     * the result with an error. The refresh completes on the main thread (its push-topic tasks
     * report there), so the result is handed back on io, as the other branch hands it.
     */
    override fun apply(enabled: Boolean): Single<Result<R>> {
        return if (enabled) parent
            .session
            .refresh()
            .subscribeOn(Schedulers.io())
            .andThen(Single.just(result))
            .observeOn(Schedulers.io())
        else Single.just(result)
    }
}
