/*
 * On a click, calls selectExtension.m() first and then flips memberChecked, reading null as false,
 * so null or false becomes true.
 */
package recipients

import android.view.View
import com.cydador.android.ui.createpost.recipients.CreatePostRecipientsActivity

class MemberToggleClickListener(private val activity: CreatePostRecipientsActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.selectExtension.m()
        val viewModel = activity.viewModel
        viewModel.memberChecked.value = !(viewModel.memberCheckedLive.value ?: false)
    }
}
