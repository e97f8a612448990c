/*
 * Error callback for chat creation that only logs the failure.
 */
package app.chat

import logging.Logger

object CreateChatErrorHandler : (Throwable) -> Unit {

    override fun invoke(p1: Throwable) {
        Logger.error(p1, "Failed to create chat")
    }
}
