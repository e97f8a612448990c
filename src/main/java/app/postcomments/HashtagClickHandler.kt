/*
 * Forwards a tapped string to the item's onHashtagClick callback; PostCommentItem passes this
 * handler to its MentionHighlighter.
 */
package app.postcomments

import kotlin.jvm.internal.Lambda

class HashtagClickHandler(val item: PostCommentItem) : Lambda<Unit>(1), Function1<String, Unit> {

    override fun invoke(hashtag: String) {
        item.onHashtagClick.invoke(hashtag)
    }
}
