/*
 * Asks the post view to open details for the stored post, passing false; nothing happens when no
 * details handler is set.
 */
package app.posts.actions

import app.booking2.Booking
import com.cydador.android.ui.posts.PostView

class OpenDetailsAction2(
    val postView: PostView,
    val post: Booking
) : () -> Unit {

    override fun invoke() {
        postView.onOpenDetails?.invoke(post, false)
    }
}
