/*
 * Adapter that takes a path string and calls loadTileMembership with it and the action fixed at
 * construction.
 */
package app.deeplinks

import app.maintenance.model.ViewState

class TileMembershipAction(val viewModel: TileCommunityViewModel, val action: ViewState?) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.loadTileMembership(value, action)
    }
}
