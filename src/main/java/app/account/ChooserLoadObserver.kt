/*
 * Reflects the save state from updateState. The fragment's progress shows only while Loading.
 * Success passes selectedIds to onConfirmCallback, Failure shows an error dialog when the fragment
 * still has a context, and NoInternet shows the no-internet message. A null value or any other
 * state only hides the progress.
 */
package app.account

import androidx.lifecycle.Observer
import com.vitastudent.my.R
import dialog.AlertDialog

/**
 * An [Observer] which reacts to the state of interests updating being signalled.
 */
class ChooserLoadObserver<T>(private val fragment: CategoriesChooserFragment) : Observer<T> {

    override fun onChanged(t: T) {

        // The value is cast unchecked and may be null, which falls through to the else branch.
        val state = t as CategoriesChooserViewModel.InterestUpdateState?
        fragment.apply { setProgressVisible(state == CategoriesChooserViewModel.InterestUpdateState.Loading) }

        when (state) {

            CategoriesChooserViewModel.InterestUpdateState.Success ->
                fragment.onConfirmCallback?.invoke(fragment.viewModel.selectedIds)

            CategoriesChooserViewModel.InterestUpdateState.Failure ->
                fragment.context?.let {
                    AlertDialog.AlertDialogBuilder(it)
                        .title(R.string.core_error)
                        .message(R.string.core_error_try_again)
                        .positiveButton(R.string.core_ok)
                        .show()
                }

            CategoriesChooserViewModel.InterestUpdateState.NoInternet ->
                fragment.showMessage(R.string.core_no_internet)

            else -> {}
        }
    }
}
