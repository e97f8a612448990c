/*
 * Applies a container State to a bound row. Empty shows the spinner and hides the list. Loaded
 * hides the spinner, attaches the container's adapter to the recycler and replaces its items with
 * PostTileItems built from the events.
 */
package app.menu.ui

import androidx.recyclerview.widget.LinearLayoutManager
import com.vitastudent.my.R
import databinding.HorizontalPostsContainerBinding
import app.recycler.SpacingDecoration
import app.ui2.ViewUtils

class HorizontalPostsStateBinder(val parent: HorizontalPostsContainerItem, val binding: HorizontalPostsContainerBinding) :
        (HorizontalPostsContainerItem.State) -> Unit {
        fun applyState(state: HorizontalPostsContainerItem.State) {
            ViewUtils.setVisible(binding.loading, state== HorizontalPostsContainerItem.State.Empty)
            if (state is HorizontalPostsContainerItem.State.Loaded) {
                with (binding.recycler) {
                    // The layout manager and spacing decoration are set only while no adapter is
                    // attached, so binding the same view again does not stack decorations.
                    if (adapter == null) {
                        layoutManager = LinearLayoutManager(binding.root.context,
                            LinearLayoutManager.HORIZONTAL, false)
                        addItemDecoration(SpacingDecoration(left = R.dimen.horizontal_tile_post_spacing,
                            right = R.dimen.horizontal_tile_post_spacing))
                    }
                    adapter = this@HorizontalPostsStateBinder.parent.adapter
                }
                // Each event becomes a PostTileItem that shares the container's favourite handler.
                parent.adapter.itemAdapter.setInternal(parent.adapter.itemAdapter
                            .intercept(state.items.map { PostTileItem(it, parent.handler) }), true, null)
                // The empty message appears only for a Loaded state with no events; in the Empty
                // state its visibility is left as it was.
                ViewUtils.setVisible(binding.emptyText, state.items.isEmpty())
            }
            ViewUtils.setVisible(binding.recycler, state!= HorizontalPostsContainerItem.State.Empty)
        }

        override fun invoke(state: HorizontalPostsContainerItem.State) {
            applyState(state)
        }
    }
