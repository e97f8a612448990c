/*
 * Logs a failure of the settings stream and passes it to the shared error handler;
 * CreationViewModel uses it as its onError.
 */
package app.edit.privacy

import logging.Logger
import app.network.ErrorHandler

class ConfigErrorLogger(private val errorHandler: ErrorHandler) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger.e(error, "Failed to observe configuration")
        errorHandler.handle(error)
    }
}
