/*
 * Maps each Booking to a list item by delegating to the posts view's createPostItem.
 */
package app.posts.actions

import app.booking2.Booking
import com.cydador.android.ui.posts.PostsView

class PostItemMapper(
    val postsView: PostsView
) : Function1<Booking, PostListItem> {
    override fun invoke(p1: Booking): PostListItem {
        return postsView.createPostItem(p1)
    }
}
