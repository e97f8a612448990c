/*
 * Record-info failure callback: passes the throwable with a fixed message to x00.a_2.a.e, then to
 * ErrorHandler.
 */
package welrorel

import app.network.ErrorHandler

class FetchErrorHandler(
    private val repository: ErrorHandler
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        x00.a_2.a.e(throwable, "Failed to get community info")
        repository.handle(throwable)
    }
}
