/*
 * Error callback for the prompt view model's state stream: it logs the failure, then passes it to
 * the shared ErrorHandler.
 */
package onboarding.createprompt

import app.network.ErrorHandler

internal class TileMenuErrorHandler(
    private val errorHandler: ErrorHandler,
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        x00.a_2.a.e(error, "Failed to get tile menu or configuration")
        errorHandler.handle(error)
    }
}
