package config

import api.AccountSource
import app.settings.AppSettings

/**
 * The settings the create-padoq prompt reads, from the account source.
 */
class Clock(private val source: AccountSource) {
    fun loadSettings(): cx.k_2<AppSettings> = source.getCalendarsFlow()

    /** The interstitial post screen reads the same settings as settingsProvider().fetchSettings(). */
    fun settingsProvider(): Clock = this
    fun fetchSettings(): io.reactivex.Single<AppSettings> = loadSettings().toSingle()
}
