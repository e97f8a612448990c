/*
 * Calls the input view's onFocused callback, then scrolls its comments list to the last item,
 * skipping either step if null.
 */
package app.postcomments

class PostCommentsFocusRunnable(
    private val holder: CommentInputFocusHandler)
    : Runnable {

    override fun run() {
        holder.view.onFocused?.invoke()
        holder.view.commentsListView?.scrollToLastItem(true)
    }

}
