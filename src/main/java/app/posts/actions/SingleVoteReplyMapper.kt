package app.posts.actions

import app.booking2.Booking
import app.model8.Selection

/** A first vote on one option of the post: the reply VoteRequestAction sends, as voteOnPost subscribes to it. */
class SingleVoteReplyMapper(
    private val owner: PostActions,
    private val post: Booking,
    private val includeOwnVote: Boolean,
    private val vote: Selection.MultiSelection.MultiChoice,
    private val optionId: String
) : () -> cx.a_2 {

    override fun invoke(): cx.a_2 = VoteRequestAction(owner, post, includeOwnVote, vote, optionId).invoke() as cx.a_2
}
