/*
 * Forwards a tapped string to the item's onMentionClick callback; PostCommentItem passes this
 * handler to its HashtagHighlighter.
 */
package app.postcomments

import kotlin.jvm.internal.Lambda

class MentionClickHandler(val item: PostCommentItem) : Lambda<Unit>(1), Function1<String, Unit> {

    override fun invoke(mention: String) {
        item.onMentionClick.invoke(mention)
    }
}
