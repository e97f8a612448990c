package app.talveren

import logging.Logger

internal object ConfigErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
      // Logs the failure; a throw here would reach Rx's global handler and crash the app.
      Logger.instance.e(error, "Failed to observe configuration")
    }
  }
