/*
 * Handles a failed currency configuration lookup. It logs the error, reports it through the view
 * model, then posts the idle state so observers no longer see loading.
 */
package app.createpost.bindings

import app.logging.Logger
import com.cydador.android.ui.createpost.PostDataViewModel

internal class CurrencyErrorLambda(private val model: PostDataViewModel) :(Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger.e(error, "Failed to get currency configuration for payment")
        model.errorReporter.report(error)
        model.mutableCurrencyConfiguration.postValue(PostDataViewModel.CurrencyConfigurationState.CurrencyIdleState)
    }
}
