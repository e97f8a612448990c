/*
 * Serves as a (Throwable) -> Unit callback that writes an error log entry.
 */
package cydador.members

import logging.Logger

object ErrorLogger : (Throwable) -> Unit {

  override fun invoke(p1: Throwable) {
    Logger.e("")
  }
}
