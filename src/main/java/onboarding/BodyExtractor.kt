package onboarding

import io.reactivex.functions.Function
import app.settings.AppSettings

/**
 * Reduces settings to the enabled flag that decides whether ResumeIfEnabled refreshes the session.
 */
object BodyExtractor : Function<AppSettings, Boolean> {
    override fun apply(settings: AppSettings): Boolean = settings.enabled
}
