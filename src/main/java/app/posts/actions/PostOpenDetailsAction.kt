/*
 * Asks the post view to open details for the captured booking, passing false, and does nothing
 * when onOpenDetails is unset.
 */
package app.posts.actions

import app.booking2.Booking
import com.cydador.android.ui.posts.PostView
import kotlin.jvm.functions.Function0

class PostOpenDetailsAction(
    val postView: PostView,
    val post: Booking
) : Function0<Unit> {
    override fun invoke() {
        postView.onOpenDetails?.invoke(post, false)
    }
}
