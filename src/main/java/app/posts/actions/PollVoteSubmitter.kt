/*
 * Sends a poll vote for the bound post to the poll API and routes the outcome to callbacks built
 * from this submitter. It shows progress, drops unanswered options, lets the view model veto the
 * vote, then builds a Vote request from the post and its poll. The request is subscribed off the
 * main thread, and its result is delivered on it.
 */
package app.posts.actions

import app.api.Requests
import app.booking2.Booking
import app.model8.Selection
import app.polls.ApiErrorConsumer
import app.rx.prepareRequest
import com.cydador.android.ui.posts.PostView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PollVoteSubmitter(
    val postView: PostView,
    val post: Booking
) : (Selection.ListChoice) -> Unit {

    override fun invoke(vote: Selection.ListChoice) {
        postView.setProgressVisible(true)
        // Without a view model the method returns here, after progress has already been turned on.
        val actions = postView.viewModel ?: return
        // Options whose value is null count as unanswered and are not sent.
        val answeredOptions = vote.options.filter { it.value != null }
        val onSuccess = PollVoteSuccessAction(this)
        val onError = PollVoteErrorAction(this)
        val onFailure = PollVoteFailureAction(this)
        // When rejectsVote returns true, no request is made; onError is handed to it.
        if (!actions.rejectsVote(post, onError)) {
            val request = Requests.Posts.Polls.Vote(
                post.origin.author ?: "",
                post.id,
                post.revision,
                false,
                post.poll.id,
                post.poll.type.toDomain(),
                answeredOptions.map { it.toAnswer() }
            )
            val response = actions.pollRepository.api.vote(request)
            // The request runs on the io scheduler and results arrive on the main thread. The
            // subscription is added to the view model's disposables, and errors go to an
            // ApiErrorConsumer built from the failure and error handlers.
            actions.disposables.add(
                prepareRequest(response, response)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        VoteSuccessConsumer(onSuccess),
                        ApiErrorConsumer(VoteFailureHandler(onFailure), VoteErrorHandler(onError))
                    )
            )
        }
    }
}
