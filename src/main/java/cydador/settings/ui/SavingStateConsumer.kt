/*
 * Clears savingState after each loaded cydador-and-settings pair has been handled, as the fetch's
 * doAfterNext step.
 */
package cydador.settings.ui

import forms.Record
import io.reactivex.functions.Consumer
import app.settings.AppSettings

internal class SavingStateConsumer(private val viewModel: CydadorSettingsViewModel) : Consumer<Pair<Record, AppSettings>> {
    override fun accept(t: Pair<Record, AppSettings>) {
        viewModel.savingState.postValue(false)
    }
}
