/*
 * Logs a failed configuration load, then rethrows the same error to the caller.
 */
package app.menu.ui

import logging.Logger as AppLogger

internal object ConfigFailureHandler : (Throwable) -> Unit {
  override fun invoke(e: Throwable) {
    AppLogger.instance.e(e, "Failed to get configuration")
    throw e
  }
}
