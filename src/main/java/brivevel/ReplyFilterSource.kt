package brivevel

import app.membership2.Group
import cx.v_2
import ix.h_2

/**
 * The personas fetched for a reply, narrowed to those named in it: selectedNames are the persona
 * ids and names the reply's choices and tags refer to (ReplyLinkCallable), and ReplyFilter keeps
 * the groups among them.
 */
class ReplyFilterSource(val viewModel: BriveVelViewModel, val selectedNames: Set<String>) : h_2<Any, v_2<List<Group>>> {

    override fun apply(groups: Any): v_2<List<Group>> = v_2.m(groups).n(ReplyFilter(this))
}
