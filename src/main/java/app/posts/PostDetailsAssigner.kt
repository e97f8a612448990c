/*
 * Sets the emitted Group2 as the post's billing and the mapper's parent as its approval, then
 * returns that same post object.
 */
package app.posts

import app.event.Event as Post
import app.membership2.Group2
import io.reactivex.functions.Function

internal class PostDetailsAssigner(
    val outer: MediaUploadMapper,
    val post: Post
) : Function<Group2, Post> {

    override fun apply(t: Group2): Post {
        post.billing = t
        post.approval = outer.parent
        return post
    }
}
