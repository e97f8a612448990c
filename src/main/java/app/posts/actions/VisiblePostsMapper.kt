/*
 * Tells the auto-play scroll listener which visible posts carry an attachment, returned as a map
 * from adapter index to that attachment.
 */
package app.posts.actions

import androidx.recyclerview.widget.LinearLayoutManager
import app.feed.AutoPlayScrollListener
import app.feed.VideoPlaybackController
import productsummary.ProductSummaryParcel
import com.cydador.android.ui.posts.PostsView

class VisiblePostsMapper(
    val postsView: PostsView,
    presenter: VideoPlaybackController,
    manager: LinearLayoutManager
) : AutoPlayScrollListener(presenter, manager) {

    override fun getVisibleItems(first: Int, last: Int): Map<Int, ProductSummaryParcel> {
        with(postsView) {
            val lastPossibleIndex = adapter.items().size - 1
            // last is clamped to the final adapter index, so with 10 items, first 7 and last 12
            // give 7..9. An empty adapter gives an empty range for any non-negative first, and
            // items whose image is null are skipped.
            return (first..if (last > lastPossibleIndex) lastPossibleIndex else last).mapNotNull { index ->
                adapter.item(index).data.image?.let { index to it }
            }.toMap()
        }
    }
}
