/*
 * Asks the view model to observe posts for an avatar's draft when the selection listener reports
 * that avatar with a true flag; calls with false do nothing.
 */
package app.match

import com.mikepenz.fastadapter.ISelectionListener

class SwipeDecisionListener(
    val owner: MatchesFragment,
) : ISelectionListener<MatchedAvatarItem> {
    override fun onSelectionChanged(item: MatchedAvatarItem, delete: Boolean) {
        if (delete) {
            owner.viewModel.observePosts(item.model)
        }
    }
}
