package selection

import android.view.View
import com.cydador.android.core.ui.features.padoqselection.CydadorSelectionFragment

/**
 * Click handler: emits the open-selected event when an item is selected, otherwise the
 * open-list event.
 */
internal class ToggleClickHandler(
    private val fragment: CydadorSelectionFragment,
) : (View) -> Unit {

    override fun invoke(view: View) {
        // The clicked view is ignored; whether a create-cydador progress (profile) is stored decides which event fires.
        if (fragment.viewModel.profile != null) {
            fragment.viewModel.createCydadorConfirmation.d(Unit)
        } else {
            fragment.viewModel.createCydadorLaunch.d(Unit)
        }
    }
}
