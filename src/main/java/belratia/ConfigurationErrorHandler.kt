/*
 * Logs a failed settings load and then rethrows it from the subscriber's error callback, so the
 * error is not absorbed here.
 */
package belratia

import timber.log.Timber

object ConfigurationErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable, "Failed to load configuration")
        throw throwable
    }

}
