/*
 * Shows a no-internet snackbar with a retry action for each non-null value. The null posted when
 * refreshPersonas starts is ignored.
 */
package dordator

import androidx.lifecycle.Observer
import com.cydador.android.ui.recipients.RecipientsSelectionActivity
import com.vitastudent.my.R

class NoInternetObserver<T>(val activity: RecipientsSelectionActivity) : Observer<T> {

    override fun onChanged(t: T) {
        t ?: return
        activity.showSnackbar(R.string.no_internet, NoInternetRetryAction(this))
    }
}
