/*
 * Logs a throwable under a fixed message about failing to get the current persona;
 * NotesLoadHandler also uses it for cydador fetch errors.
 */
package app.lanrara.feed

import logging.Logger

object PersonaErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Logger.error(e, "Failed to get current persona")
    }
}
