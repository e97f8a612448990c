package selection

import timber.log.Timber

/**
 * RxJava error consumer that logs the error.
 */
internal object ErrorLogger : io.reactivex.functions.Consumer<Throwable> {
    /**
     * Logs at debug level; the error is not rethrown.
     */
    override fun accept(error: Throwable) {
        Timber.d(error)
    }
}
