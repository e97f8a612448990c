/*
 * Shows the post_edit_field_disabled error toast on the activity for any view it is invoked with;
 * the view itself is never read.
 */
package recipients

import android.view.View
import com.cydador.android.ui.createpost.recipients.CreatePostRecipientsActivity
import com.vitastudent.my.R
import extensions.showErrorToast

class ShowDisabledFieldMessageFive(private val activity: CreatePostRecipientsActivity) : Function1<View, Unit> {
    override fun invoke(view: View) {
        activity.showErrorToast(R.string.post_edit_field_disabled)
    }
}
