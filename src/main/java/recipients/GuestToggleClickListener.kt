/*
 * On a click, calls selectExtension.m() first and then flips guestChecked; a null value counts as
 * false, so the first flip sets true.
 */
package recipients

import android.view.View
import com.cydador.android.ui.createpost.recipients.CreatePostRecipientsActivity

class GuestToggleClickListener(private val activity: CreatePostRecipientsActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.selectExtension.m()
        val viewModel = activity.viewModel
        viewModel.guestChecked.value = !(viewModel.guestCheckedLive.value ?: false)
    }
}
