/*
 * Shows the activity's post_edit_field_disabled error toast for any view passed in; the view
 * parameter plays no part in it.
 */
package recipients

import android.view.View
import com.cydador.android.ui.createpost.recipients.CreatePostRecipientsActivity
import com.vitastudent.my.R
import extensions.showErrorToast

class ShowDisabledFieldMessageThree(private val activity: CreatePostRecipientsActivity) : Function1<View, Unit> {
    override fun invoke(view: View) {
        activity.showErrorToast(R.string.post_edit_field_disabled)
    }
}
