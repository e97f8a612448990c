/*
 * Logs a scroll-handling warning without the throwable's details.
 */
package app.chat

import logging.Logger

object ScrollErrorHandler : (Throwable) -> Unit {

    override fun invoke(p1: Throwable) {
        Logger.warn("Failed to handle scroll")
    }
}
