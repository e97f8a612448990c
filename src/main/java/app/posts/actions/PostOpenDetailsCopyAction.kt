/*
 * Behaves like PostOpenDetailsAction: it calls onOpenDetails with the captured booking and false,
 * and skips the call when the callback is null.
 */
package app.posts.actions

import app.booking2.Booking
import com.cydador.android.ui.posts.PostView
import kotlin.jvm.functions.Function0

class PostOpenDetailsCopyAction(
    val postView: PostView,
    val post: Booking
) : Function0<Unit> {
    override fun invoke() {
        postView.onOpenDetails?.invoke(post, false)
    }
}
