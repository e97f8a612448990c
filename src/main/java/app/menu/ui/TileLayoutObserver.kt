/*
 * Applies a MenuItemState to the fragment's list in one pass. It rebuilds the spanned grid and its
 * spacing decoration when the column count changes, re-registers click handlers and data observers
 * for post-bearing records, maps every record to a list item and submits the whole list. State
 * lives on the fragment: registeredItems, stateLiveDataByItem and initialized persist across
 * emissions, so listeners are replaced on each call and network loads start only once per record.
 * A global layout listener is added at the end of every call.
 */
package app.menu.ui

import androidx.lifecycle.Observer
import com.cydador.android.ui.tile.menu.display.MenuViewModel
import com.cydador.android.ui.tile.menu.display.SpannedGridLayoutManager
import grouptile.GroupTileAdapter
import app.mapper.Mappers
import app.model2.ParcelableState
import app.model2.Record
import app.units.dpToPxSystem

class TileLayoutObserver(internal val owner: TileMenuDisplayFragment) : Observer<MenuViewModel.MenuItemState> {
    override fun onChanged(state: MenuViewModel.MenuItemState) {
        // The item must be non-null or `!!` throws; pull-to-refresh stays enabled only while the
        // state is a favourite.
        val item = state.item!!
        owner.binding.root.isEnabled = state.favourite

        // Rebuild the grid only when there is none yet or the column count changed
        if (owner.binding.list.layoutManager == null ||
            (owner.binding.list.layoutManager as SpannedGridLayoutManager).spanCount !=
            item.minCount
        ) {
            // limit serves both as the list padding and as the spacing handed to the layout
            // manager; a null limit leaves 1dp top and bottom padding only.
            val spacing = item.limit
            if (spacing != null) {
                val spacePx = spacing.dpToPxSystem()
                owner.binding.list.setPadding(spacePx, spacePx, spacePx, spacePx)
            } else {
                owner.binding.list.setPadding(0, 1.dpToPxSystem(), 0, 1.dpToPxSystem())
            }
            // A null minCount falls back to a single column.
            owner.layoutManager =
                SpannedGridLayoutManager(TileSpanLookup(this, item), item.minCount?.toInt() ?: 1, 1f, item.limit)
            owner.binding.list.layoutManager = owner.layoutManager
            // Walks the decorations backwards so that removing one does not shift the indices
            // still to be checked, leaving exactly one spacing decoration once the new one is
            // added.
            for (i in owner.binding.list.itemDecorationCount - 1 downTo 0) {
                if (owner.binding.list.getItemDecorationAt(i) is TileSpacingDecoration2) {
                    owner.binding.list.removeItemDecorationAt(i)
                }
            }
            owner.binding.list.addItemDecoration(
                TileSpacingDecoration2(
                    this,
                    item
                )
            )
        }

        // Handlers from the previous emission are detached and cleared first, so each record has
        // only the handler added in this call.
        owner.registeredItems.forEach { owner.binding.list.removeOnChildAttachStateChangeListener(it as TileClickHandler) }
        owner.registeredItems.clear()

        item.records.filter { i: Record ->
            val type = i.owner
            type is ParcelableState.ScheduledState || type is ParcelableState.ConfigState
        }.forEach { node: Record ->
            // Local initial State retriever
            if (!owner.initialized && (node.owner as? ParcelableState.ScheduledState)?.place == "RECENTLY_VIEWED") {
                // Check if we already have an handler before
                owner.initialized = true
                // Observed at most once per fragment because initialized is never reset here, even
                // if later emissions contain another RECENTLY_VIEWED record.
                owner.viewModel.menuData.observe(owner.viewLifecycleOwner, MenuItemObserver(owner))
            }

            // Network initial State retriever
            val label = (node.owner as? ParcelableState.ScheduledState)?.place
            // Custom nodes and presets without a key load over the network; stateLiveDataByItem
            // ensures one observer per node.
            if (label == null || node.owner is ParcelableState.ConfigState) {
                // The map entry marks a record as already wired: its first appearance adds an
                // observer and starts a load, and later emissions skip both. This depends on
                // Record equality and hashing staying stable.
                if (owner.stateLiveDataByItem[node] == null) {
                    val observer = TileRowObserver(owner)
                    owner.viewModel.entriesFor(node)
                        .observe(owner.viewLifecycleOwner, observer)
                    owner.stateLiveDataByItem[node] = owner.viewModel.entriesFor(node)
                    owner.viewModel.loadEntries(node)
                }
            }
            // Every ScheduledState or ConfigState record gets a fresh click handler on each call.
            val el = TileClickHandler(node, this)
            owner.registeredItems.add(el)
            owner.binding.list.addOnChildAttachStateChangeListener(el)
        }

        // Update adapters here
        val adapterList = item.records.mapIndexed { index, model ->
            if (model.owner is ParcelableState.ModeState) {
                // Children are sorted with PostTimestampOrderComparator; a group without children gets an
                // empty adapter.
                val groups = model.children?.sortedWith(PostTimestampOrderComparator())
                    ?: emptyList()

                // index is the record's position in item.records, so the group adapter knows which
                // row it belongs to.
                val adapter = GroupTileAdapter(index, groups, ItemSelectionForwarder(this))
                CarouselItem(MenuStateKey(MenuModel.of(model), adapter))
            } else {
                if ((model.owner is ParcelableState.ScheduledState) || (model.owner is ParcelableState.ConfigState)) {
                    // The current row is found by the title key plus weekday, so posts already
                    // loaded carry over; a negative position means no row yet, so the tile starts
                    // Empty.
                    val adapter = owner.itemAdapter.getAdapterPosition(Mappers.stableLongId(model.title) + model.weekday)
                    // For example, a title whose stable id is 100 on weekday 3 looks up key 103. A
                    // match must be a HorizontalPostsContainerItem or the cast throws.
                    val id = if (adapter >= 0) {
                        (owner.itemAdapter.getAdapterItem(adapter) as HorizontalPostsContainerItem)
                            .state
                    } else HorizontalPostsContainerItem.State.Empty

                    HorizontalPostsContainerItem(
                        model.title!!,
                        id,
                        model,
                        owner.viewModel.favouriteItemHandler,
                        owner.getOrCreatePostsAdapter(
                            model.weekday,
                            model.title!!
                        )
                    )
                } else {
                    // Records of any other owner type become plain list items with no posts or
                    // adapter.
                    MenuItemListItem(model)
                }
            }
        }
        // Now submit them
        owner.itemAdapter.setInternal(owner.itemAdapter.intercept(adapterList), true, null)

        // A new listener is attached on every emission, with the list and this observer passed to
        // it.
        owner.binding.list.viewTreeObserver.addOnGlobalLayoutListener(
            LayoutReadyListener(owner.binding.list, this)
        )
    }
}
