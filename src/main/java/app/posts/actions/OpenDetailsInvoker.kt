/*
 * Calls the view's onOpenDetails callback, if set, with this post and false as the second
 * argument.
 */
package app.posts.actions

import app.booking2.Booking
import com.cydador.android.ui.posts.PostView

internal class OpenDetailsInvoker(private val view: PostView, private val post: Booking) : () -> Unit {

    override fun invoke() {
        view.onOpenDetails?.invoke(post, false)
    }
}
