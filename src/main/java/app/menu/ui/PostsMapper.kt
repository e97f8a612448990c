package app.menu.ui

import com.cydador.android.ui.tile.menu.display.MenuViewModel.MenuEntry.GroupEntry
import menu.MenuItemModel
import menu.MenuItemType
import post.Post

/**
 * @param node Node for which the posts must be retrieved
 * @return List of Entries which must be shown along with [node] and order must be maintained
 */
class PostsMapper(val node: MenuItemModel) :
    ix.h_2<List<Post>, GroupEntry> {

    /**
     * The node must be Custom, or both casts throw ClassCastException.
     */
    override fun apply(posts: List<Post>): GroupEntry {
        // Post ids take precedence over category ids. Example: postIds [b, a] and posts a, b give
        // b, a.
        val id =
            (node.type as MenuItemType.Custom).postIds
                ?: (node.type as MenuItemType.Custom).categoryIds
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
