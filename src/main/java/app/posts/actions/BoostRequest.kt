/*
 * Builds the body for boosting a post from the post's origin, id, rating and route, the vote
 * holder's key and item names, and the given labels. It sends the body with createBoost on the
 * payment account store's API and returns the response as converted by
 * RxConversions.asCompletable.
 */
package app.posts.actions

import app.api.ApiRequests
import app.booking2.Booking
import app.model8.VoteHolder
import app.rx.RxConversions

class BoostRequest(
        private val controller: PostActions,
        private val post: Booking,
        private val showDetails: Boolean,
        private val request: VoteHolder,
        private val labels: List<*>
) : () -> cx.a_2 {
    override fun invoke(): cx.a_2 {
        val store = controller.paymentAccountStore
        // Throws a NullPointerException when the post has no route, before any body is built.
        val route = post.route!!
        // A null originId becomes an empty string, and each vote item contributes only its name.
        val body = ApiRequests.Posts.Votes.Body(
                post.origin.originId.orEmpty(),
                post.id, post.rating, showDetails,
                route.title,
                route.start.toModel(),
                request.key,
                request.items.map { item -> item.name },
                labels
        )
        // The third argument of the API call keeps its default value.
        val response = store.api.createBoost(body)
        return RxConversions.asCompletable(response, response)
    }
}
