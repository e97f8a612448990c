package config

import api.AccountSource
import app.settings.AppSettings

/**
 * The settings the create-padoq prompt reads, from the account source.
 */
class Clock(private val source: AccountSource) {
    fun loadSettings(): cx.k_2<AppSettings> = source.getCalendarsFlow()
}
