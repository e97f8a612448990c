/*
 * Click handler for a post that either opens its chat or opens its details, based on showDetails
 * and the partner check.
 */
package app.posts.actions

import android.view.View
import app.booking2.Booking
import com.cydador.android.ui.posts.PostView

class ShowPostDetailsClick(
    private val view: PostView,
    private val showDetails: Boolean,
    private val post: Booking
) : (View) -> Unit {
    override fun invoke(view: View) {
        // showDetails wins and launches the chat even for partner posts; otherwise a post without
        // a partner opens details with true, and a partner post does nothing.
        when {
            this.showDetails -> {
                PostView.launchChat(this.view, this.post)
            }
            !this.post.hasPartner() -> this.view.onOpenDetails?.invoke(this.post, true)
        }
    }
}
