/*
 * Logs a configuration-load failure, then rethrows the same throwable unchanged.
 */
package app.notifications3

import x00.Logger

object ConfigurationErrorHandler : (Throwable) -> Nothing {
    override operator fun invoke(e: Throwable): Nothing {
        Logger.e(e, "Failed to get configuration")
        throw e
    }
}
