package cydador.settings.ui

import app.model14.Questionnaire
import io.reactivex.functions.Consumer
import app.settings.AppSettings

internal class SavingStateConsumer(private val viewModel: CydadorSettingsViewModel) : Consumer<Pair<Questionnaire, AppSettings>> {
    override fun accept(t: Pair<Questionnaire, AppSettings>) {
        // postValue, because this runs on the background thread after each loaded result.
        viewModel.savingState.postValue(false)
    }
}
