/*
 * Logs a configuration load failure, then passes the same error to the shared ErrorHandler.
 */
package app.chat

import app.network.ErrorHandler
import logging.Logger

class ConfigLoadErrorHandler(
    private val configSource: ErrorHandler
) : (Throwable) -> Unit {

    override fun invoke(p1: Throwable) {
        Logger.error(p1, "Failed to load configuration")
        configSource.handle(p1)
    }
}
