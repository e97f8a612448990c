package cydador.settings.ui

import forms.Record
import io.reactivex.functions.BiFunction
import app.settings.AppSettings

/**
 * Pairs each fetched cydador with the latest settings for withLatestFrom.
 */
internal object CombineFunction : BiFunction<Record, AppSettings, Pair<Record, AppSettings>> {
    override fun apply(t1: Record, t2: AppSettings): Pair<Record, AppSettings> {
        return Pair(t1, t2)
    }
}
