/*
 * Publishes a loaded currency configuration into the view model so that observers of the currency
 * state receive it.
 */
package app.createpost.bindings

import com.cydador.android.ui.createpost.PostDataViewModel

class StateEmitterLambda(private val model: PostDataViewModel):(PostDataViewModel.CurrencyConfigurationState.CurrencyLoadedState) -> Unit {
    override fun invoke(it: PostDataViewModel.CurrencyConfigurationState.CurrencyLoadedState) {
        model.mutableCurrencyConfiguration.postValue(it)
    }

}
