package app.postdetails

import android.content.Intent
import android.net.Uri
import app.downloads.StringPair
import app.file.FilePair
import app.model8.Order
import com.cydador.android.ui.posts.details.PostDetailsActivity
import com.cydador.android.ui.posts.details.PostDetailsViewModel
import com.cydador.android.ui.posts.details.vote.VoteSummaryVotersActivity

/* Listeners PostDetailsStateObserver hands the comment input and the post view. */

/** Her comment (text, picked image or file, mentions, as admin) goes to the post's comments; progress shows
 *  until it is stored (CommentsRefreshObserver hides it). */
class CommentInputListener(private val activity: PostDetailsActivity) :
        (String?, Uri?, FilePair?, Set<StringPair>, Boolean) -> Unit {
    override fun invoke(text: String?, image: Uri?, media: FilePair?, mentions: Set<StringPair>, asAdmin: Boolean) {
        activity.setProgressVisible(true)
        activity.commentsViewModel.createReply(text, image, media, mentions, asAdmin)
    }
}

/** The post was deleted from its menu: the details screen closes. */
class PostDeletedListener(private val activity: PostDetailsActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}

/** A poll option's voters: opens the voters screen for the option, in the post's padoq. */
class PollVoterClickListener(
    private val activity: PostDetailsActivity,
    private val configuration: PostDetailsViewModel.ConfigurationState.Loaded
) : (Order) -> Unit {
    override fun invoke(option: Order) {
        val intent = Intent(activity, VoteSummaryVotersActivity::class.java)
        intent.putExtra("CYDADOR_MODEL", configuration.booking.origin)
        intent.putExtra("VOTE_MODEL", option)
        activity.startActivity(intent)
    }
}

/** Confirmed decline of the payment request: her answer goes in without payment. */
class DeclineActionLambda(private val activity: PostDetailsActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.onActionClicked()
    }
}

/** Confirmed refund of her paid answer: her answer goes in again, without payment. */
class RefundActionLambda(private val activity: PostDetailsActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.onActionClicked()
    }
}
