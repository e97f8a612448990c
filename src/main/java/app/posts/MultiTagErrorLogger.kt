/*
 * Logs each throwable it receives as an error, with a fixed message about observing posts for
 * several tags.
 */
package app.posts

import ix.f_2
import logging.Logger

object MultiTagErrorLogger : f_2<Any> {
    override fun accept(t: Any) {
        val error = t as Throwable
        Logger.e(error, "Failed to observe posts for multiple tags")
    }
}
