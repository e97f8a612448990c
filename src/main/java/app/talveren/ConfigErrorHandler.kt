package app.talveren

import logging.Logger

internal object ConfigErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
      // Logs, then rethrows so the failure is not silently dropped.
      Logger.instance.e(error, "Failed to observe configuration")
      throw error
    }
  }
