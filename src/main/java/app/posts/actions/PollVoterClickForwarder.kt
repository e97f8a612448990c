/*
 * Forwards a clicked Order to the post view's onPollVoterClicked callback, and does nothing while
 * that callback is null.
 */
package app.posts.actions

import app.model8.Order
import com.cydador.android.ui.posts.PostView
import kotlin.jvm.functions.Function1

class PollVoterClickForwarder(
    val postView: PostView
) : Function1<Order, Unit> {
    override fun invoke(p1: Order) {
        val voter = p1
        postView.onPollVoterClicked?.invoke(voter)
    }
}
