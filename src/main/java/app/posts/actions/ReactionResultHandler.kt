/*
 * Submits a vote on a booking post through presenter.voteOnPost, using the values a reaction
 * picker returns. The reaction type picks the mappers and callbacks: MultiChoice sends one choice,
 * MultiList sends the whole list, and any other selection is ignored. Several callbacks get this
 * handler so they can reach its view. Nothing happens when the view has no view model.
 */
package app.posts.actions

import app.booking2.Booking
import com.cydador.android.ui.posts.PostView
import app.model8.Selection

class ReactionResultHandler(val view: PostView, private val reaction: Selection.MultiSelection, private val post: Booking) :
    (List<*>) -> Unit {

    override fun invoke(value: List<*>) {
        when (reaction) {
            is Selection.MultiSelection.MultiChoice -> view.viewModel?.let { presenter ->
                val choice = value.first() as String
                presenter.voteOnPost(
                    post,
                    SingleVoteReplyMapper(presenter, post, false, reaction, choice),
                    SingleVoteMapper(choice, reaction),
                    HideProgressAction(this),
                    SingleVoteErrorHandler(this),
                    NoInternetLoadingStopper(this)
                )
            }
            is Selection.MultiSelection.MultiList -> view.viewModel?.let { presenter ->
                presenter.voteOnPost(
                    post,
                    MultipleVoteResponseMapper(presenter, post, false, reaction, value),
                    MultipleVoteMapper(value),
                    LoadingStopAction(this), VoteCreateErrorHandler(this), VoteErrorNoInternetHandler(this)
                )
            }
            else -> Unit
        }
    }

}
