/*
 * An RxJava Consumer that sets the view model's alert to Dismissed, whatever Disposable it
 * receives.
 */
package app.cydador.navigation

import com.cydador.android.ui.cydador.view.CydadorViewViewModel
import com.cydador.android.ui.cydador.view.CydadorViewViewModel.AlertEvent.Dismissed
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class CydadorEventObserver(
    private val viewModel: CydadorViewViewModel
) : Consumer<Disposable> {

    override fun accept(value: Disposable) {
        viewModel.mutableAlert.value = Dismissed
    }
}
