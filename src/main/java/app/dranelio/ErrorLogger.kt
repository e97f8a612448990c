/*
 * Sends any Throwable to Logger.error under one fixed message.
 */
package app.dranelio

import x00.Logger

internal object ErrorLogger : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        Logger.error(t, "Something failed...")
    }
}
