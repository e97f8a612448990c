package cydador.settings.ui

import app.model14.Questionnaire
import io.reactivex.functions.BiFunction
import app.settings.AppSettings

/**
 * Pairs each fetched questionnaire with the latest settings for withLatestFrom.
 */
internal object CombineFunction : BiFunction<Questionnaire, AppSettings, Pair<Questionnaire, AppSettings>> {
    override fun apply(t1: Questionnaire, t2: AppSettings): Pair<Questionnaire, AppSettings> {
        return Pair(t1, t2)
    }
}
