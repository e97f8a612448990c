package app.postcomments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.s_2
import app.billing.LookupRequest
import app.billing.QueryDispatcher
import app.booking2.Invoice
import app.cards.draft.CardDraft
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
    val mutableCommentEvent = s_2<CommentStateEvent>()
    val commentEvent: LiveData<CommentStateEvent> = mutableCommentEvent
    val mutableActionEvent = s_2<CommentActionEvent>()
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

    /**
     * Deletes [comment] of [cydador]: an edit event marks its row as deleting when the request
     * starts, a delete event removes it on success and a report event clears the mark on failure.
     */
    fun deleteComment(cydador: CardDraft, comment: Invoice) {
        userSource.query(cydador.id, comment.title.orEmpty(), comment.version)
            .i(CommentLoadedConsumer(this, comment))
            .q(api.io())
            .k(ex.a_2.a())
            .let { dy.e_2.d(it, DeleteCommentFailed(this, comment), DeleteCommentSucceeded(this, comment)) }
            .let { disposables.b(it) }
    }

    /**
     * Reports [comment]: a like event marks its row as busy when the request starts, a reply
     * event reports success and a vote event failure.
     */
    fun reportComment(comment: Invoice) {
        // The comment's own address (its uri, currencyCode) takes the report, as a post's does.
        cx.a_2.of(mutableUserSource.repository.reportPost("${comment.currencyCode}/report/",
            app.status2.ReservedRecord(first = null, second = comment.title, count = comment.version, third = null)))
            .i(ReportStartedConsumer(this, comment))
            .q(api.io())
            .k(ex.a_2.a())
            .let { dy.e_2.d(it, ReportCommentFailed(this, comment), ReportCommentSucceeded(this, comment)) }
            .let { disposables.b(it) }
    }

}
