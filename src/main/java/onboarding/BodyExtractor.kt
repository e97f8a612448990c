package onboarding

import io.reactivex.functions.Function
import app.settings.AppSettings

/**
 * Reduces settings to the notification topics flag that decides whether ResumeIfEnabled refreshes the
 * session's push topics.
 */
object BodyExtractor : Function<AppSettings, Boolean> {
    override fun apply(settings: AppSettings): Boolean = settings.soundEnabled
}
