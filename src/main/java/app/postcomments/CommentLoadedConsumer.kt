/*
 * Runs when the delete request in deleteComment is subscribed. It posts an edit event keyed by the
 * comment's title, or by an empty id if there is none.
 */
package app.postcomments

import app.booking2.Invoice

class CommentLoadedConsumer(
    private val store: PostCommentsStore,
    private val comment: Invoice)
    : ix.f_2<io.reactivex.disposables.Disposable> {

    override fun accept(sub: io.reactivex.disposables.Disposable) {
        store.mutableCommentEvent.j(PostCommentsStore.CommentStateEvent.CommentEditEvent(
            comment.title.orEmpty()
        ))
    }

}
