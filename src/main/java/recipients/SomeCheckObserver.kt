/*
 * Sets the activity's header select-all checkbox to each Boolean it receives; the header view is
 * cast to CheckBox, so it must be one.
 */
package recipients

import android.widget.CheckBox
import androidx.lifecycle.Observer
import com.cydador.android.ui.createpost.recipients.CreatePostRecipientsActivity

class SomeCheckObserver(private val activity: CreatePostRecipientsActivity) : Observer<Boolean> {
    override fun onChanged(selectMode: Boolean) = with(activity) {
        (headerViews.selectAllCheckBox as CheckBox).isChecked = selectMode
    }
}
