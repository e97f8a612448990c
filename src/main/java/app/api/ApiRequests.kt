package app.api

import app.event.TextPair
import app.model12.Transaction

/** The request bodies BoostRequest builds. */
object ApiRequests {
    object Posts {
        object Votes {
            /** A checklist post's vote: its options and the ones chosen, sent as the post's VOTE_RS reply. */
            @Suppress("FunctionName")
            fun Body(cydadorId: String, postId: String, version: Int, captured: Boolean, action: String?, actionType: TextPair?,
                     question: String, options: List<String?>, chosen: List<*>) =
                Transaction.Purchase.ItemizedPurchase.ListedPurchase(cydadorId, postId, version, captured, action, actionType,
                    question, chosen.filterIsInstance<String>(), options.filterNotNull())
        }
    }
}
