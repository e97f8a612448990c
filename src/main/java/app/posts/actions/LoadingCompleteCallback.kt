/*
 * Hides the view's progress indicator, then passes the post to the optional result callback; with
 * a null callback it only hides progress.
 */
package app.posts.actions

import app.booking2.Booking
import com.cydador.android.ui.posts.PostView

internal class LoadingCompleteCallback(
    private val post: Booking, private val view: PostView, private val onResult: ((Booking) -> Unit)?
) : () -> Unit {

    override fun invoke() {
        view.setProgressVisible(false)
        onResult?.invoke(post)
    }

}
