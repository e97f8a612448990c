/*
 * Sets the activity's header member checkbox to each Boolean it receives, casting that header view
 * to CheckBox.
 */
package recipients

import android.widget.CheckBox
import androidx.lifecycle.Observer
import com.cydador.android.ui.createpost.recipients.CreatePostRecipientsActivity

class MemberCheckObserver(private val activity: CreatePostRecipientsActivity) : Observer<Boolean> {
    override fun onChanged(checked: Boolean) = with(activity) {
        (headerViews.memberCheckBox as CheckBox).isChecked = checked
    }
}
