/*
 * Renders each reactions state emitted to the activity. The progress indicator shows only while
 * loading. An error shows a toast and closes the activity, and a loaded state fills the screen.
 * For a loaded state, the observer installs a new pager adapter and adds items to the likes and
 * dislikes adapters: an optional AnonymousReactionItem grouping messages whose read flag is set,
 * then one PersonaReactionItem per remaining message. It then attaches a TabLayoutMediator whose
 * ReactionTabConfigurator labels the two tabs from the same state.
 */
package app.tortaza

import androidx.lifecycle.Observer
import app.tortaza.TortaZaViewModel.ReactionsState
import app.tortaza.TortaZaViewModel.ReactionsState.LoadedState
import com.google.android.material.tabs.TabLayoutMediator
import com.cydador.android.ui.posts.reactions.TortaZaActivity
import com.vitastudent.my.R
import extensions.showErrorToast
import app.calendar.ModelConverters

class ReactionsStateObserver(
    val activity: TortaZaActivity
) : Observer<ReactionsState> {

    public override fun onChanged(
        state: ReactionsState?
    ) {
        // Every state other than LoadingState, including null, hides the progress indicator.
        if (state == ReactionsState.LoadingState) {
            activity.progressDebouncer.setVisible(true)
        }
        else {
            activity.progressDebouncer.hide()
        }
        if (state == ReactionsState.ErrorState) {
            activity.showErrorToast(R.string.error_try_again)
            // On error the activity closes right after the toast, and no list content is built.
            activity.finish()
        }
        else if (state is LoadedState) {
            // Room left below the action button when selection is enabled
            var bottomOffset = 0F
            // The offset is the gap from the button's top to the root's bottom, plus 12 dp in
            // pixels. With a root height of 2000, a button y of 1800, and 12 dp equal to 36 px,
            // the offset is 236. With selection off, it stays 0.
            if (activity.currentState().selectionEnabled) {
                val rootHeight = activity.binding.root.height
                val buttonTop = activity.binding.actionButton.y
                bottomOffset = (rootHeight - buttonTop) +
                        ModelConverters.dpToPxSystem(12)
            }
            // A new adapter is installed on every loaded state. toInt drops any fractional part of
            // the offset.
            activity.binding.pager.adapter = TortaZaActivity.Pager(
                    bottomOffset.toInt(),
                    activity.likesSelection,
                    activity.dislikesSelection
                )
            // Liked messages with read set are folded into a single item that holds their count,
            // their key and subject pairs, and the anonymous-likes label.
            if (state.showAnonymous) {
                val anonymousLikes = state.reactions
                    .likedSections
                    .filter { reaction -> reaction.read }
                val anonymousItem = AnonymousReactionItem(
                    anonymousLikes.size,
                    activity.getString(R.string.post_reactions_anonymous_likes),
                    activity.currentState().palette,
                    anonymousLikes.map(
                        { reaction ->
                            Pair(
                                reaction.key,
                                reaction.subject
                            )
                        }
                    ),
                    activity.currentState().selectionEnabled
                )
                activity.anonymousLikesAdapter.add(anonymousItem)
            }
            // Liked messages with read unset each become their own item, sorted by descending
            // createdAt, and are added after the anonymous item's adapter.
            val likes = state.reactions
                .likedSections
                .filter { reaction -> !reaction.read }
                .sortedWith(ReactionUserSortComparator())
            activity.likesAdapter.add(
                likes.map(
                    { reaction -> PersonaReactionItem(
                        reaction.key,
                        reaction.subject,
                        reaction.body,
                        reaction.author,
                        activity.currentState().palette,
                        activity.currentState().selectionEnabled
                    ) }
                )
            )
            // The anonymous dislikes item is added only when showPersona is true.
            if (state.showPersona) {
                val anonymousDislikes = state.reactions
                    .dislikedSections
                    .filter { reaction -> reaction.read }
                val anonymousItem = AnonymousReactionItem(
                    anonymousDislikes.size,
                    activity.getString(R.string.post_reactions_anonymous_dislikes),
                    activity.currentState().palette,
                    anonymousDislikes.map(
                        { reaction ->
                            Pair(
                                reaction.key,
                                reaction.subject
                            )
                        }
                    ),
                    activity.currentState().selectionEnabled
                )
                activity.anonymousDislikesAdapter.add(anonymousItem)
            }
            // Disliked messages with read unset each become their own item, sorted by descending
            // createdAt.
            val dislikes = state.reactions
                .dislikedSections
                .filter { reaction -> !reaction.read }
                .sortedWith(ReactionUserSortComparatorB())
            activity.dislikesAdapter.add(
                dislikes.map(
                    { reaction -> PersonaReactionItem(
                        reaction.key,
                        reaction.subject,
                        reaction.body,
                        reaction.author,
                        activity.currentState().palette,
                        activity.currentState().selectionEnabled
                    ) }
                )
            )
            // attach needs the pager to already have an adapter, so this must come after the
            // adapter assignment above. The configurator then runs once per tab.
            val mediator = TabLayoutMediator(
                activity.binding.tabs,
                activity.binding.pager,
                ReactionTabConfigurator(
                    this,
                    state
                )
            )
            mediator.attach()
        }
    }
}
