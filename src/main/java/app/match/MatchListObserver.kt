/*
 * Observes PadoqsSetupState changes and updates the fragment's carousel of matched avatars and its
 * status views. A Ready state is diffed into the horizontal adapter as MatchedAvatarItem entries.
 * Then the previously selected avatar is selected again if it is still in the list; otherwise the
 * first entry is selected. The container is hidden when the list is empty. Loading shows the state
 * view, Empty or an empty Ready list shows the message view, and any state other than Ready sets
 * the error text.
 */
package app.match

import android.view.View
import androidx.lifecycle.Observer
import ui.clicks.setDebouncedClickListener
import app.ui2.setVisible
import app.ui2.show
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.select.SelectExtension
import com.mikepenz.fastadapter.select.getSelectExtension
import com.cydador.android.databinding.MatchesBinding
import com.vitastudent.my.R

class MatchListObserver<T>(
    val owner: MatchesFragment,
) : Observer<T> {
    override fun onChanged(t: T) {
        // The unchecked cast means this observer must only observe PadoqsSetupState values;
        // anything else throws ClassCastException.
        val padoqsState = t as MatchesViewModel.PadoqsSetupState
        (owner.binding as MatchesBinding).run {
            // For example, Ready with no padoqs counts as empty just like Empty, while Loading
            // does not.
            val isEmpty = t == MatchesViewModel.PadoqsSetupState.Empty || (padoqsState is MatchesViewModel.PadoqsSetupState.Ready && padoqsState.padoqs.isEmpty())
            stateView.setVisible(padoqsState == MatchesViewModel.PadoqsSetupState.Loading)

            // The retry listener is set again on every change, and each click asks the view model
            // to resync.
            retryButton.setDebouncedClickListener { owner.viewModel.resync() }

            if (padoqsState is MatchesViewModel.PadoqsSetupState.Ready) {
                // Gets the previously selected item before processing the new one
                val previouslySelected = (
                    owner.horizontalAdapter
                        ?.getExtension<SelectExtension<MatchedAvatarItem>>(SelectExtension::class.java)
                        ?.selectedItems
                        ?: emptySet()
                    ).firstOrNull()

                val oldItems = owner.horizontalAdapter.itemAdapter
                val newItems = padoqsState.padoqs.map(::MatchedAvatarItem)

                // Items are matched by their author-based identifier, and their drafts are
                // compared for content.
                val diffResult = FastAdapterDiffUtil.calculateDiff(oldItems, newItems, MatchedAvatarItem.MatchedAvatarDiff())

                FastAdapterDiffUtil.set(oldItems, diffResult)

                // Keeps the previously selected cydador if it hasn't been deleted or select the first one otherwise.
                if (previouslySelected != null && previouslySelected.model in padoqsState.padoqs) {
                    // Selects again only when the current selection after the update is empty or
                    // is a different item. Passing false for the event flag avoids notifying the
                    // selection listener.
                    if (owner.horizontalAdapter.getSelectExtension().selectedItems.firstOrNull().let { it == null || previouslySelected.identifier != it.identifier }) {
                        owner.horizontalAdapter.getSelectExtension()
                            .selectByIdentifier(previouslySelected.identifier, false, false)
                    }
                } else if (previouslySelected == null || previouslySelected.model !in padoqsState.padoqs) {
                    // Falls back to the first avatar when nothing was selected before or the old
                    // selection is no longer present.
                    owner.horizontalAdapter.getSelectExtension().select(0)
                }
                if (padoqsState.padoqs.isEmpty()) {
                    (owner.bindingViews.padoqsContainer as View).visibility = View.GONE
                } else {
                    (owner.bindingViews.padoqsContainer as View).show()
                }
            } else {
                // Every state other than Ready sets the error text, but the message view is shown
                // only when the state counts as empty.
                messageText.setText(R.string.match_retrieval_error)
            }
            // messageView, with the retrieval error, is visible only when empty.
            messageView.setVisible(isEmpty)
        }
    }
}
