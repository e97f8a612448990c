/*
 * Logs a badge sync error and otherwise ignores it.
 */
package app.badges

import timber.log.Timber

object LogSyncErrorAction : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.e(error, "failed to sync padoqs badges")
    }
}
