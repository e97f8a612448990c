package app.menu.ui

import java.util.Comparator
import app.event.Event
import app.model2.ParcelableState

class PostComparator(private val mapper: PostsMapper, private val ids: Set<String>) :
    Comparator<Event> {

    /**
     * Posts are ranked by where their id appears in ids, or their category id when the node has no
     * post ids. A key missing from ids gets -1 and sorts first. The node's owner must be a
     * ConfigState or the cast throws.
     */
    override fun compare(o1: Event, o2: Event): Int {
        val a = ids.indexOf(
            if ((mapper.node.owner as ParcelableState.ConfigState).keys?.isNotEmpty() == true) o1.title else o1.createdBy
        )
        val b = ids.indexOf(
            if (mapper.node.owner.keys?.isNotEmpty() == true) o2.title else o2.createdBy
        )
        return compareValues(a, b)
    }
}
