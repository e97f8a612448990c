/*
 * Builds a vote request from the booking, the chosen vote and the option id, and fills in the rest
 * with the repository API's withDefaults. It returns whatever PersonaMapper.map gives for that
 * request. Nothing is built until invoke runs.
 */
package app.posts.actions

import app.booking2.Booking
import app.persona.PersonaMapper
import app.requests.PostRequest
import app.model8.Selection

class VoteRequestAction(
    val owner: PostActions,
    val post: Booking,
    val includeOwnVote: Boolean,
    val vote: Selection.MultiSelection.MultiChoice,
    val optionId: String
) : Function0<Any?> {

    override fun invoke(): Any? {
        // The API is read from the owner's postDetailsRepository on every invoke.
        val api = (owner.postDetailsRepository).api
        // includeOwnVote goes into addTransportation, the vote's key and tags fill the policy and
        // method fields, and optionId fills postOfficeBoxNumber.
        val taggedPurchase = PostRequest.PollRequest.VoteRequest.TaggedPurchase(
            customerId = post.origin.author,
            hotelId = post.id,
            rating = post.rating,
            addTransportation = includeOwnVote,
            paymentInformation = post.route.title,
            arrivalDate = post.route.start.toModel(),
            cancellationPolicy = vote.key,
            paymentMethod = vote.tags,
            postOfficeBoxNumber = optionId
        )
        val request = api.withDefaults(taggedPurchase)
        // The same request object is passed to map as both arguments.
        return PersonaMapper.map(request, request)
    }
}
