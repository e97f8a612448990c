package app.posts.actions

import app.booking2.Booking
import app.model12.Transaction
import app.model8.Selection
import app.persona.PersonaMapper

/**
 * A first vote on a checklist post: the chosen items (votes) of the list, sent as the post's
 * VOTE_RS reply with the post's action as its parent, as VoteRequestAction sends one option.
 */
class MultipleVoteResponseMapper(
    private val owner: PostActions,
    private val post: Booking,
    private val includeOwnVote: Boolean,
    private val vote: Selection.MultiSelection.MultiList,
    private val votes: List<*>
) : () -> cx.a_2 {

    override fun invoke(): cx.a_2 {
        val request = owner.postDetailsRepository.api.withDefaults(
            Transaction.Purchase.ItemizedPurchase.ListedPurchase(
                post.origin.author, post.id, post.rating, includeOwnVote, post.route.title, post.route.start.toModel(),
                vote.key, votes.filterIsInstance<String>(), vote.items.mapNotNull { it.name }
            )
        )
        return PersonaMapper.map(request, request)
    }
}
