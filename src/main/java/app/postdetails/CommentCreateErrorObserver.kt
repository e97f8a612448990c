/*
 * Handles a failed comment creation by hiding the progress indicator and showing the generic
 * comment-creation error message; the emitted value is never read.
 */
package app.postdetails

import androidx.lifecycle.Observer
import app.errors.ErrorHelper
import com.cydador.android.ui.posts.details.PostDetailsActivity
import com.vitastudent.my.R

class CommentCreateErrorObserver(private val activity: PostDetailsActivity) : Observer<Unit?> {

    override fun onChanged(data: Unit?) {
        activity.showProgress(false)
        ErrorHelper.showMessage(activity, R.string.post_comments_creating_generic_error)
    }
}
