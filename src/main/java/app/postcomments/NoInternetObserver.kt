/*
 * Each posted throwable shows the no-internet toast. Its contents are not read, so any error value
 * produces the same message.
 */
package app.postcomments

import androidx.lifecycle.Observer
import com.cydador.android.ui.posts.details.comments.PostCommentsActivity
import com.vitastudent.my.R
import extensions.showToastRes

/** Adding the comment failed for the connection. */
class NoInternetObserver(private val activity: PostCommentsActivity) : Observer<Throwable> {
    override fun onChanged(value: Throwable) {
        activity.showToastRes(R.string.no_internet)
    }
}
