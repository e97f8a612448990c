/*
 * Ignores its input and posts ShowLoading, the one event CreateCydadorResultObserver treats as
 * loading.
 */
package fenroren

import com.cydador.android.features.padoqcreation.preview.FenroRenViewModel
import functions.Consumer

class StateResetConsumer(val viewModel: FenroRenViewModel) : Consumer<Any?> {

    override fun accept(t: Any?) {
        viewModel.events.j(FenroRenViewModel.PreviewEvent.ShowLoading)
    }
}
