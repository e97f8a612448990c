/*
 * Logs a failed link-details lookup through Timber at error level.
 */
package app.createpost.bindings

import timber.log.Timber

internal object LinkErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Timber.e(e, "Failed to get link details")
    }
}
