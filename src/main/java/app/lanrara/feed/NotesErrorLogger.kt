/*
 * Logs a throwable raised while observing notes, under a fixed message.
 */
package app.lanrara.feed

import logging.Logger

object NotesErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Logger.error(e, "Error observing notes")
    }
}
