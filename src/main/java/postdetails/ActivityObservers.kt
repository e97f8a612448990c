package postdetails

import android.widget.TextView
import androidx.lifecycle.Observer
import app.booking2.BookingOffer
import app.booking2.PaymentRequest
import app.model3.Choice
import app.ui2.setVisible
import com.cydador.android.ui.posts.details.PostDetailsActivity
import com.vitastudent.my.R

/* The post details screen's observers of its view models (PostDetailsActivity.onCreate). */

/** The event post's offer: the event row shows while there is one; its accept button while it is open and
 *  not yet hers, its status while she holds it. */
class EventStatusObserver(private val activity: PostDetailsActivity) : Observer<BookingOffer?> {
    override fun onChanged(offer: BookingOffer?) {
        val row = activity.binding.eventActionsContainer
        row.linearRoot.setVisible(offer != null)
        if (offer == null) return
        val held = offer.isPending()
        row.acceptButton.setVisible(!offer.isClosed && !held)
        row.highlightButton.setVisible(held)
        if (held) (row.highlightButton as TextView).setText(R.string.post_details_info_status_accepted)
        activity.updateActionMargins(row.acceptButton, row.actionButton)
    }
}

/** The post's payment request: the payment row shows while there is one, its pay button as canPay says. */
class PaymentStatusObserver(private val activity: PostDetailsActivity) : Observer<PaymentRequest?> {
    override fun onChanged(request: PaymentRequest?) {
        activity.binding.paymentActionsContainer.linearRoot.setVisible(request != null)
        if (request != null) PostDetailsActivity.updatePayButton(activity)
    }
}

/** The members' replies to the post: the guest list row shows their number while there are any. */
class GuestListObserver(private val activity: PostDetailsActivity) : Observer<List<Choice>?> {
    override fun onChanged(replies: List<Choice>?) {
        activity.binding.guestList.setVisible(!replies.isNullOrEmpty())
        if (!replies.isNullOrEmpty()) activity.binding.guestList.value = replies.size.toString()
    }
}

/** A payment waits for her wallet to be set up: the screen asks her to set it up (its dialog). */
class DialogObserver(private val activity: PostDetailsActivity) : Observer<Int?> {
    override fun onChanged(pendingPayment: Int?) {
        if (pendingPayment != null) PostDetailsActivity.showWalletSetupRequired(activity, activity.palette)
    }
}

/** A change to the post's payment under way: the screen's progress shows meanwhile. */
class ProgressObserver(private val activity: PostDetailsActivity) : Observer<Boolean?> {
    override fun onChanged(inProgress: Boolean?) {
        activity.setProgressVisible(inProgress == true)
    }
}

/** Comments already shown are loading again: the screen's progress shows meanwhile. */
class CommentsRefreshingObserver(private val activity: PostDetailsActivity) : Observer<Boolean?> {
    override fun onChanged(refreshing: Boolean?) {
        activity.setProgressVisible(refreshing == true)
    }
}

/** The number of comments, on the comments tab (tab 1, which scrolls to the last comment). */
class CommentCountObserver(private val activity: PostDetailsActivity) : Observer<Int?> {
    override fun onChanged(count: Int?) {
        activity.binding.tabs.getTabAt(1)?.text = count?.toString()
    }
}

/** Her new comment is in the list: the app bar collapses and the list scrolls to it (the last item). */
class CommentScrollObserver(private val activity: PostDetailsActivity) : Observer<Unit?> {
    override fun onChanged(value: Unit?) {
        if (value == null) return
        activity.binding.appBar.setExpanded(false)
        activity.binding.comments.scrollToLastItem(true)
    }
}
