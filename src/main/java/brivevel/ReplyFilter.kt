package brivevel

import app.membership2.Group
import ix.h_2

class ReplyFilter(val filterSource: ReplyFilterSource) : h_2<Any, List<Group>> {

    /**
     * A group is kept when either its defaultName or its id is among the selected names.
     */
    override fun apply(groups: Any): List<Group> = (groups as List<Group>).filter { filterSource.selectedNames.contains(it.defaultName) || filterSource.selectedNames.contains(it.id) }
}
