/*
 * Puts the given value into the view model's alert; any value other than AlertEvent.Cleared makes
 * the cast throw.
 */
package app.cydador.navigation

import com.cydador.android.ui.cydador.view.CydadorViewViewModel
import com.cydador.android.ui.cydador.view.CydadorViewViewModel.AlertEvent

class CydadorActionHandler(
    private val viewModel: CydadorViewViewModel
) : (Any) -> Unit {

    override fun invoke(value: Any) {
        viewModel.mutableAlert.value = value as AlertEvent.Cleared
    }
}
