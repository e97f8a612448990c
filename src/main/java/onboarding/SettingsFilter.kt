package onboarding

import app.settings.AppSettings
import io.reactivex.functions.Predicate

/**
 * Keeps the settings whose onboarding part allows a way to sign in (SMS or email); the form is not
 * switched to settings that allow neither.
 */
class SettingsFilter : Predicate<AppSettings> {
    override fun test(settings: AppSettings): Boolean =
        settings.storageSettings.allowSms || settings.storageSettings.allowEmail

    companion object {
        @JvmField
        val INSTANCE = SettingsFilter()
    }
}
