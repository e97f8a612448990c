/*
 * Posts the currency loading state each time any signal arrives. The received item itself is
 * ignored.
 */
package app.createpost.bindings

import com.cydador.android.ui.createpost.PostDataViewModel
import io.reactivex.functions.Consumer

class LoadedSignalConsumer(private val model: PostDataViewModel): Consumer<Any> {
    override fun accept(t: Any) {
        model.mutableCurrencyConfiguration.postValue(PostDataViewModel.CurrencyConfigurationState.CurrencyLoadingState)
    }
}
