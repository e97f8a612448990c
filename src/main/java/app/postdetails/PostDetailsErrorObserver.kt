/*
 * Turns each emitted ActionStatus into feedback. Connection and generic errors show a toast, while
 * forbidden, deleted and not-found statuses open an error dialog through
 * PostDetailsActivity.showErrorDialog.
 */
package app.postdetails

import androidx.lifecycle.Observer
import app.cydador.creation.AppHelper
import com.cydador.android.ui.posts.details.PostDetailsActivity
import com.cydador.android.ui.posts.details.PostDetailsViewModel
import com.vitastudent.my.R

class PostDetailsErrorObserver<T>(private val activity: PostDetailsActivity): Observer<T> {

    override fun onChanged(status: T) {
        // Null, and any status not matched below, reaches the else branch and shows nothing.
        val actionStatus = status as PostDetailsViewModel.ActionStatus?
        when (actionStatus) {
            is PostDetailsViewModel.ActionStatus.ConnectionError -> {
                // Both toast cases pass the activity as the context, and each passes its own
                // string resource id to AppHelper.showToastRes.
                AppHelper.showToastRes(activity, R.string.post_details_connection_error)
            }
            is PostDetailsViewModel.ActionStatus.GenericError -> {
                AppHelper.showToastRes(activity, R.string.post_details_generic_error)
            }
            is PostDetailsViewModel.ActionStatus.Forbidden -> {
                // The three dialog cases differ only in the string resource they pass.
                PostDetailsActivity.showErrorDialog(activity, R.string.post_details_forbidden_error)
            }
            is PostDetailsViewModel.ActionStatus.Deleted -> {
                PostDetailsActivity.showErrorDialog(activity, R.string.post_details_deleted_error)
            }
            is PostDetailsViewModel.ActionStatus.NotFound -> {
                PostDetailsActivity.showErrorDialog(activity, R.string.post_details_not_found_error)
            }
            else -> Unit
        }
    }
}
