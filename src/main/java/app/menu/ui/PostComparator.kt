package app.menu.ui

import java.util.Comparator
import menu.MenuItemType
import post.Post

class PostComparator(private val mapper: PostsMapper, private val ids: Set<String>) :
    Comparator<Post> {

    /**
     * Posts are ranked by where their id appears in ids, or their category id when the node has no
     * post ids. A key missing from ids gets -1 and sorts first. The node must be Custom or the
     * cast throws.
     */
    override fun compare(o1: Post, o2: Post): Int {
        val a = ids.indexOf(
            if ((mapper.node.type as MenuItemType.Custom).postIds?.isNotEmpty() == true) o1.id else o1.categoryId
        )
        val b = ids.indexOf(
            if ((mapper.node.type as MenuItemType.Custom).postIds?.isNotEmpty() == true) o2.id else o2.categoryId
        )
        return compareValues(a, b)
    }
}
