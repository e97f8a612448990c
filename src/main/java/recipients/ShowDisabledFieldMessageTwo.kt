/*
 * Shows the post_edit_field_disabled error toast on the activity each time it runs, with the
 * passed view left unread.
 */
package recipients

import android.view.View
import com.cydador.android.ui.createpost.recipients.CreatePostRecipientsActivity
import com.vitastudent.my.R
import extensions.showErrorToast

class ShowDisabledFieldMessageTwo(private val activity: CreatePostRecipientsActivity) : Function1<View, Unit> {
    override fun invoke(view: View) {
        activity.showErrorToast(R.string.post_edit_field_disabled)
    }
}
