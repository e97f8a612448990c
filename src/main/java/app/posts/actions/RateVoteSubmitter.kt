package app.posts.actions

import app.booking2.Booking
import app.model12.Transaction
import app.model8.Selection
import app.persona.PersonaMapper
import com.cydador.android.ui.posts.PostView
import com.vitastudent.my.R

/**
 * A rating from the card (PostRateItemView.onVoteClicked): the stars she gives, sent as the post's
 * VOTE_RS reply (Transaction's LineItemPurchase) with the post's action as its parent, as VoteRequestAction
 * sends a vote.
 */
class RateVoteSubmitter(val view: PostView, private val rate: Selection.SingleChoice, private val post: Booking) : (Int) -> Unit {

    override fun invoke(stars: Int) {
        val presenter = view.viewModel ?: return
        view.setProgressVisible(true)
        presenter.voteOnPost(post, {
            val request = presenter.postDetailsRepository.api.withDefaults(Transaction.Purchase.ItemizedPurchase.LineItemPurchase(
                post.origin.author, post.id, post.rating, false, post.route.title, post.route.start.toModel(), rate.key, stars
            ))
            PersonaMapper.map(request, request)
        }, { it }, { view.setProgressVisible(false) }, {
            view.setProgressVisible(false)
            PostView.showToast(view, R.string.post_reply_rate_creating_error)
        }, {
            view.setProgressVisible(false)
            PostView.showToast(view, R.string.no_internet)
        })
    }
}
