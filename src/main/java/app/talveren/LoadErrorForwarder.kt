/*
 * Adapts a throwable callback to LoadErrorHandler.onLoadError, passing the error through
 * unchanged.
 */
package app.talveren

internal class LoadErrorForwarder(private val handler: LoadErrorHandler) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
      handler.onLoadError(error)
    }
  }
