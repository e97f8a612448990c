/*
 * Passes every currency-configuration state through unchanged; when a loaded state arrives and no
 * currency is chosen yet, it picks the first listed one, leaving null if the list is empty.
 */
package app.pricing

import androidx.arch.core.util.Function
import com.cydador.android.ui.createpost.PostDataViewModel

class PostDataMapper(private val viewModel: PaymentViewModel) :
    Function<PostDataViewModel.CurrencyConfigurationState, PostDataViewModel.CurrencyConfigurationState> {
    override fun apply(state: PostDataViewModel.CurrencyConfigurationState): PostDataViewModel.CurrencyConfigurationState {
        if (state is PostDataViewModel.CurrencyConfigurationState.CurrencyLoadedState) {
            with(viewModel) {
                if (currency.value == null) currency.value = state.currencies.getOrNull(0)
            }
        }
        return state
    }
}
