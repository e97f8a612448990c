/*
 * Sets the activity's header guest checkbox to each Boolean it receives; the header view is cast
 * to CheckBox, so it must be one.
 */
package recipients

import android.widget.CheckBox
import androidx.lifecycle.Observer
import com.cydador.android.ui.createpost.recipients.CreatePostRecipientsActivity

class GuestCheckObserver(private val activity: CreatePostRecipientsActivity) : Observer<Boolean> {

    override fun onChanged(checked: Boolean) {
        with(activity) {
            (headerViews.guestCheckBox as CheckBox).isChecked = checked
        }
    }
}
