/*
 * Logs a menu stream error without rethrowing, so the failed stream simply ends.
 */
package app.menu.ui

import logging.Logger as AppLogger

internal object MenuObserverErrorHandler : (Throwable) -> Unit {
  override fun invoke(it: Throwable) {
    AppLogger.instance.e(it, "Failed to observe menu")
  }
}
