/*
 * Every posted error shows the same try-again toast, whatever the throwable. It is neither
 * inspected nor logged here.
 */
package app.postcomments

import androidx.lifecycle.Observer
import com.cydador.android.ui.posts.details.comments.PostCommentsActivity
import com.vitastudent.my.R
import extensions.showToastRes

/** Adding the comment failed. */
class CreatingErrorObserver(private val activity: PostCommentsActivity) : Observer<Throwable> {
    override fun onChanged(value: Throwable) {
        activity.showToastRes(R.string.error_try_again)
    }
}
