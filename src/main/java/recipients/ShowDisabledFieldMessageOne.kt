/*
 * On invocation, shows the post_edit_field_disabled error toast on the activity; the view it
 * receives is not read at all.
 */
package recipients

import android.view.View
import com.cydador.android.ui.createpost.recipients.CreatePostRecipientsActivity
import com.vitastudent.my.R
import extensions.showErrorToast

class ShowDisabledFieldMessageOne(private val activity: CreatePostRecipientsActivity) : Function1<View, Unit> {
    override fun invoke(view: View) {
        activity.showErrorToast(R.string.post_edit_field_disabled)
    }
}
