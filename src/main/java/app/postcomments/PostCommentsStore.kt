package app.postcomments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.billing.LookupRequest
import app.billing.QueryDispatcher
import app.booking2.Invoice
import app.network.ErrorHandler
import app.persona.PersonaRepository
import java.util.LinkedHashSet

class PostCommentsStore internal constructor(
    val api: PersonaRepository,
    val repository: ErrorHandler,
    internal val mutableUserSource: LookupRequest,
    internal val userSource: QueryDispatcher) {

    val disposables = fx.b_2(0)
    /**
     * LinkedHashSet keeps ids in insertion order and holds each id only once.
     */
    val seenIds: MutableSet<String> = LinkedHashSet()
    val mutableComments = MutableLiveData<List<Invoice>>()
    /**
     * Outside code reads these LiveData views; only the store's owner posts through the mutable
     * fields.
     */
    val comments: LiveData<List<Invoice>> = mutableComments
    val mutableCommentEvent = MutableLiveData<CommentStateEvent>()
    val commentEvent: LiveData<CommentStateEvent> = mutableCommentEvent
    val mutableActionEvent = MutableLiveData<CommentActionEvent>()
    val actionEvent: LiveData<CommentActionEvent> = mutableActionEvent

    /**
     * Every event carries the id of the comment it concerns, so observers can match it to a list
     * item.
     */
    sealed class CommentStateEvent(val commentId: String) {
        class CommentEditEvent(commentId: String) : CommentStateEvent(commentId)
        class CommentDeleteEvent(commentId: String) : CommentStateEvent(commentId)
        class CommentReportEvent(commentId: String) : CommentStateEvent(commentId)
    }

    sealed class CommentActionEvent(val commentId: String) {
        class CommentLikeEvent(commentId: String) : CommentActionEvent(commentId)
        class CommentReplyEvent(commentId: String) : CommentActionEvent(commentId)
        class CommentVoteEvent(commentId: String) : CommentActionEvent(commentId)
    }

}
