/*
 * Applies each save state. The debounced progress shows only while Loading and the save button is
 * disabled only while Loading. Failure shows a try-again error toast and Success finishes the
 * activity.
 */
package cydador.terms.settings

import androidx.lifecycle.Observer
import app.feedback.showErrorToast
import com.cydador.android.ui.cydador.settings.padoqterms.EditCydadorTermsSettingsActivity
import com.cydador.android.ui.cydador.settings.padoqterms.EditCydadorTermsViewModel
import com.vitastudent.my.R

/**
 * This also writes saveButton.isEnabled, so the most recent of this and CydadorTermsEnabledObserver
 * wins.
 */
class CydadorTermsStateObserver<T>(private val activity: EditCydadorTermsSettingsActivity) : Observer<T> {
    override fun onChanged(t: T) {
        // A null state counts as not loading: progress is hidden, the button is enabled, and no
        // toast or finish follows.
        t as EditCydadorTermsViewModel.SaveState?

        activity.visibilityDebouncer.setVisible(t == EditCydadorTermsViewModel.SaveState.Loading)
        activity.views.saveButton.isEnabled =
            t != EditCydadorTermsViewModel.SaveState.Loading

        if (t == EditCydadorTermsViewModel.SaveState.Failure) {
            activity.showErrorToast(R.string.core_error_try_again)
        } else if (t == EditCydadorTermsViewModel.SaveState.Success) {
            activity.finish()
        }
    }
}
