/*
 * Error callback that passes the throwable and a fixed message to a_2.a.e, then forwards it to
 * presenter.handle.
 */
package app.booking.ui

import app.network.ErrorHandler
import x00.a_2

internal class DetailsErrorHandler(
    private val presenter: ErrorHandler
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        a_2.a.e(error, "Failed to get community details")
        presenter.handle(error)
    }
}
