package app.account2

import app.settings.AppSettings
import io.reactivex.functions.Function

/**
 * When the app settings can't be read, the account screen goes on with the default settings.
 */
object AccountLoadedMapper : Function<Throwable, AppSettings> {
    override fun apply(t: Throwable): AppSettings = AppSettings.DEFAULT
}
