/*
 * Ignores the value it receives and passes SaveState.Loading to saveState.j when the save request
 * is subscribed to.
 */
package cydador.terms.settings

import com.cydador.android.ui.cydador.settings.padoqterms.EditCydadorTermsViewModel
import io.reactivex.functions.Consumer

class CydadorTermsLoadingConsumer<T>(private val viewModel: EditCydadorTermsViewModel) : Consumer<T> {
    override fun accept(t: T) {
        viewModel.saveState.j(EditCydadorTermsViewModel.SaveState.Loading)
    }
}
