package app.api

import app.event.TextPair
import app.model12.Transaction
import content.KeyValue

/**
 * The requests that the post card's poll answers send, by the names PollVoteSubmitter gives them.
 * A survey's answers are the member's scheduled answer (Transaction's ScheduledPurchase), which the
 * post repository sends as the post's SURVEY_RS reply.
 */
object Requests {
    object Posts {
        object Polls {
            /**
             * The post's cydador, the post and its version; whether she answers as an admin; the action's type
             * and accept response (the reply's parent); each question with her answer.
             */
            @Suppress("FunctionName")
            fun Vote(
                cydadorId: String, postId: String, version: Int?, asAdmin: Boolean, actionType: String?,
                response: TextPair, answers: List<KeyValue>
            ): Transaction.Purchase = Transaction.Purchase.ItemizedPurchase.ScheduledPurchase(
                cydadorId, postId, version ?: 0, asAdmin, actionType, response, answers
            )
        }
    }
}
