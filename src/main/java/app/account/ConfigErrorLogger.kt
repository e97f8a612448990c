package app.account

import logging.Logger

/**
 * Logs a configuration failure and then rethrows it.
 */
object ConfigErrorLogger : kotlin.Function1<Throwable, Unit> {
    /**
     * The log call never swallows the error; the rethrow passes it on to the caller.
     */
    override operator fun invoke(e: Throwable) {
        Logger.error(e, "Failed to get configuration")
        throw e
    }
}
