/*
 * Shows a snackbar with a retry action for each non-null error. The null that refreshPersonas sets
 * to clear errors is ignored.
 */
package dordator

import androidx.lifecycle.Observer
import com.cydador.android.ui.recipients.RecipientsSelectionActivity
import com.vitastudent.my.R

class ErrorObserver<T>(val activity: RecipientsSelectionActivity) : Observer<T> {

    override fun onChanged(t: T) {
        t ?: return
        activity.showSnackbar(R.string.members_loading_error, ErrorRetryAction(this))
    }
}
