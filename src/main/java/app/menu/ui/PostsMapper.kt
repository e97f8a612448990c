package app.menu.ui

import com.cydador.android.ui.tile.menu.display.MenuViewModel.MenuEntry.GroupEntry
import app.event.Event
import app.model2.ParcelableState
import app.model2.Record

/**
 * @param node Node for which the posts must be retrieved
 * @return List of Entries which must be shown along with [node] and order must be maintained
 */
class PostsMapper(val node: Record) :
    ix.h_2<List<Event>, GroupEntry> {

    /**
     * The node's owner must be a ConfigState, or the cast throws ClassCastException.
     */
    override fun apply(posts: List<Event>): GroupEntry {
        // Post ids take precedence over category ids. Example: postIds [b, a] and posts a, b give
        // b, a.
        val id =
            (node.owner as ParcelableState.ConfigState).keys?.takeIf { it.isNotEmpty() }
                ?: node.owner.values
        val sorted =
            id?.let {
                posts.sortedWith(
                    PostComparator(
                        this,
                        it
                    )
                )
            }
                ?: posts

        return GroupEntry(
            sorted,
            node
        )
    }
}
