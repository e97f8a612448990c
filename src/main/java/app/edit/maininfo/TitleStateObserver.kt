/*
 * Turns each UiState from the name check into the look of the title field. It sets the field's
 * error message and enabled state, shows or hides the progress spinner, and shows or dismisses a
 * retry snackbar. The snackbar is stored on the fragment so that a later state can dismiss it. The
 * progress tint is reapplied on every update.
 */
package app.edit.maininfo

import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import com.cydador.android.core.ui.views.edittext.TintableTextInputEditText
import com.cydador.android.core.ui.views.textinput.TopErrorTextInputLayout
import com.vitastudent.my.R

internal class TitleStateObserver<T>(
    private val fragment: CreationFragment
) : Observer<CreationViewModel.UiState> {

    override fun onChanged(t: CreationViewModel.UiState?) {
        // A null state is ignored and the view is left as it is.
        if (null == t) {
            return
        }
        (fragment.findCachedViewById(R.id.til_cpnf_title) as TopErrorTextInputLayout)
            .setErrorEnabled(t.titleError)

        // A generic failure shows only a toast and leaves the field's error text as it is.
        if (t.genericError) {
            fragment.showToastRes(
                R.string.feature_padoqcreation_cydador_name_check_generic_error,
                android.R.drawable.stat_notify_error
            )
        }
        if (t.nameTaken) (fragment.findCachedViewById(R.id.til_cpnf_title) as TopErrorTextInputLayout)
            .error = fragment.getString(R.string.feature_padoqcreation_cydador_name_taken_error)
        // When offline, the field's drawables and error display are cleared, and an indefinite
        // snackbar offers a retry through RetryClickListener.
        if (t.noInternet) {
            (fragment.findCachedViewById(R.id.et_cpnf_title) as TintableTextInputEditText)
                .setCompoundDrawables(null, null, null, null)
            (fragment.findCachedViewById(R.id.til_cpnf_title) as TopErrorTextInputLayout)
                .setErrorEnabled(false)
            // The snackbar is kept in fragment.snackbar so that the next state other than offline
            // can dismiss it.
            val snackbar = Snackbar.make(
                fragment.findCachedViewById(R.id.cl_ccpn_container) as ConstraintLayout,
                R.string.feature_padoqcreation_no_internet,
                Snackbar.LENGTH_INDEFINITE
            )
            snackbar.setAction(
                R.string.feature_padoqcreation_try_again,
                RetryClickListener(fragment)
            )
            fragment.snackbar = snackbar
            snackbar.show()
        }
        if (t.blankName) (fragment.findCachedViewById(R.id.til_cpnf_title) as TopErrorTextInputLayout)
            .error = fragment.getString(R.string.feature_padoqcreation_cydador_name_invalid_blank)
        // UiState values from checkName set a single flag, so this clearing does not erase the
        // nameTaken or blankName messages above. A successful check ends up with error display
        // enabled but no message.
        if (t.titleError) (fragment.findCachedViewById(R.id.til_cpnf_title) as TopErrorTextInputLayout)
            .error = null
        // The tint is taken from the fragment's current palette each time, so the spinner follows
        // palette changes between checks.
        ProgressTintAction(fragment, fragment.viewModel.currentPalette).invoke(fragment.requireContext())
        (fragment.findCachedViewById(R.id.pb_cpnf_title) as ProgressBar)
            .visibility = if (t.loading) View.VISIBLE else View.GONE
        (fragment.findCachedViewById(R.id.til_cpnf_title) as TopErrorTextInputLayout)
            .setEnabled(!t.loading)
        (fragment.findCachedViewById(R.id.et_cpnf_title) as TintableTextInputEditText)
            .setEnabled(!t.loading)
        // Any state but offline dismisses the snackbar the fragment holds; the offline one stays
        // up to offer the retry.
        if (!t.noInternet) fragment.snackbar?.dismiss()
    }
}
