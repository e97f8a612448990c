/*
 * Recovers from a failed configuration load by logging and reporting the error. It then returns
 * flags built from freshly created default settings, so the stream continues.
 */
package app.chat

import app.network.ErrorHandler
import app.settings.AppSettings
import ix.Function
import logging.Logger

class DefaultConfigFallback(
    private val configSource: ErrorHandler
) : Function<Throwable, ChatViewModel.ToggleFlags> {

    override fun apply(t: Throwable): ChatViewModel.ToggleFlags {
        Logger.error(t, "Failed to load configuration. Reverting to defaults")
        configSource.handle(t)
        val defaults = AppSettings.create()
        return ChatViewModel.ToggleFlags(defaults.accountSettings.active, defaults.accountSettings.primary)
    }
}
