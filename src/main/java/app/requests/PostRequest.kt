package app.requests

import app.event.TextPair
import app.model12.Transaction

/**
 * The requests a post's actions send, by the names their builders give the fields. A vote on one
 * option is the member's tagged answer (Transaction's TaggedPurchase), which the post repository
 * sends as the post's VOTE_RS reply.
 */
object PostRequest {
    object PollRequest {
        object VoteRequest {
            /**
             * customerId is the post's cydador, hotelId the post, rating its version; the action's type
             * (paymentInformation) and accept response (arrivalDate) go back as the reply's parent; the
             * vote's question (cancellationPolicy), its options (paymentMethod) and the chosen option
             * (postOfficeBoxNumber) make the answer.
             */
            @Suppress("FunctionName")
            fun TaggedPurchase(
                customerId: String?, hotelId: String?, rating: Int, addTransportation: Boolean, paymentInformation: String?,
                arrivalDate: TextPair?, cancellationPolicy: String?, paymentMethod: List<String>?, postOfficeBoxNumber: String?
            ): Transaction.Purchase = Transaction.Purchase.ItemizedPurchase.TaggedPurchase(
                customerId, hotelId, rating, addTransportation, paymentInformation, arrivalDate,
                cancellationPolicy, paymentMethod, postOfficeBoxNumber
            )
        }
    }
}
