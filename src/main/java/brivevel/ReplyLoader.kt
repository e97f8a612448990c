/*
 * Takes the persona id set built by ReplyLinkCallable, fetches matching contents for the reply's
 * origin, and turns them into an updated display through ReplyFilterSource and ReplyMapper.
 */
package brivevel

import cx.v_2
import brivevel.BriveVelViewModel.BriveVelDisplay
import ix.h_2

class ReplyLoader(val viewModel: BriveVelViewModel, val display: BriveVelDisplay) : h_2<Any, v_2<BriveVelDisplay>> {

    override fun apply(groupLinks: Any): v_2<BriveVelDisplay> {
        @Suppress("UNCHECKED_CAST") val names = groupLinks as HashSet<String>
        return viewModel.briveVelPolicy.getContentsFiltered(viewModel.replyParams.origin.id, names)
            .j(ReplyFilterSource(viewModel, names))
            .n(ReplyMapper(viewModel, display))
    }
}
