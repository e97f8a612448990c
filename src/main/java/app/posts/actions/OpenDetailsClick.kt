/*
 * Click handler that opens a post's details through onOpenDetails with false, only for posts
 * without a partner.
 */
package app.posts.actions

import android.view.View
import app.booking2.Booking
import com.cydador.android.ui.posts.PostView

class OpenDetailsClick(private val view: PostView, private val post: Booking) : (View) -> Unit {
    override fun invoke(view: View) {
        if (!this.post.hasPartner()) {
            this.view.onOpenDetails?.invoke(this.post, false)
        }
    }
}
