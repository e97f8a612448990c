/*
 * Reflects each NameValidationState in the name field. While Checking, it shows progress, disables
 * input and dismisses any snackbar. It then sets the end check icon and either sets or clears the
 * field error or shows a message. NoInternet and Failed use showError and leave any existing field
 * error as it is.
 */
package belratia

import androidx.lifecycle.Observer
import com.cydador.android.ui.cydador.settings.info.BelraTiaEditActivity
import com.vitastudent.my.R
import drawables.setEndIconTintedOptional
import app.ui2.setVisible

class NameValidationObserver<T>(private val activity: BelraTiaEditActivity) : Observer<T> {
    override fun onChanged(o: T) {
        val state = o as BelraTiaEditViewModel.NameValidationState
        // Only Checking disables the field; every other state re-enables it.
        val checking = state is BelraTiaEditViewModel.NameValidationState.Checking
        activity.binding.progressBar.setVisible(checking)
        activity.binding.nameLayout.isEnabled = !checking
        activity.binding.nameInput.isEnabled = !checking
        if (checking) {
            activity.snackbar?.dismiss()
        }
        // The check icon shows only for a usable name that has been confirmed available
        activity.binding.nameInput.setEndIconTintedOptional(R.drawable.ic_check_theme, activity.options.colorRes(), (activity.viewModel.draft.name == activity.segment.label || activity.viewModel.draft.name?.isNotBlank() == true || activity.viewModel.draft.name == null) && activity.viewModel.nameValidationState.value == BelraTiaEditViewModel.NameValidationState.Available)
        // Checking matches no branch below, so any error text stays while a check runs.
        if (state is BelraTiaEditViewModel.NameValidationState.NameTaken) {
            activity.binding.nameLayout.error = activity.getString(R.string.cydador_name_taken_error)
        } else if (state is BelraTiaEditViewModel.NameValidationState.NoInternet) {
            activity.showError(R.string.no_internet)
        } else if (state is BelraTiaEditViewModel.NameValidationState.Failed) {
            activity.showError(R.string.error_try_again)
        } else if (state is BelraTiaEditViewModel.NameValidationState.Available) {
            activity.binding.nameLayout.error = null
        }
    }

}
