/*
 * Observes MatchPostsState and rebuilds the card stack. Refreshing shows the state view. Loaded
 * hides the message and turns each post into a MatchItem using the fragment's tracker and
 * swipeListener; it then diffs these into the card adapter and shows the recycler. Updated shows
 * the error message with a retry button that observes posts for its match again.
 */
package app.match

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.settings.AppSettings
import ui.clicks.setDebouncedClickListener
import app.ui2.setVisible
import app.ui2.show
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.cydador.android.databinding.MatchesBinding
import com.vitastudent.my.R

class MatchStateObserver<T>(
    val owner: MatchesFragment,
) : Observer<T> {
    override fun onChanged(t: T) {
        // The unchecked cast means this observer must only observe MatchPostsState values.
        val postList = t as MatchesViewModel.MatchPostsState
        (owner.binding as MatchesBinding).run {
            when (postList) {
                MatchesViewModel.MatchPostsState.Refreshing -> stateView.isVisible = true
                else -> stateView.isVisible = false
            }

            if (postList is MatchesViewModel.MatchPostsState.Loaded) {
                messageView.isVisible = false

                val oldItems = owner.cardAdapter.itemAdapter
                val newItems = mutableListOf<MatchItem>()

                // Map the posts
                for (matches in postList.posts) {
                    // Each card is given the result of copy() on the defaults, not DEFAULT itself.
                    val memorizedAvatar = AppSettings.DEFAULT.copy()

                    newItems += MatchItem(
                        profileCallbacks = owner.tracker,
                        photoLoader = memorizedAvatar,
                        model = matches,
                        itemListener = owner.swipeListener
                    )
                }

                // The diff keeps existing cards whose matchId and model are unchanged.
                val diffResult = FastAdapterDiffUtil.calculateDiff(oldItems, newItems, MatchItem.MatchItemDiff())
                FastAdapterDiffUtil.set(oldItems, diffResult)

                recycler.show()
            } else if (postList is MatchesViewModel.MatchPostsState.Updated) {
                messageText.setText(R.string.match_retrieval_error)

                // The retry button observes posts for the match held in this Updated state.
                retryButton.setDebouncedClickListener {
                    owner.viewModel.observePosts(postList.match)
                }
            }
            // The message view is visible only for Updated, so a later Loaded or Refreshing state
            // hides it again.
            messageView.setVisible(postList is MatchesViewModel.MatchPostsState.Updated)
        }
    }
}
