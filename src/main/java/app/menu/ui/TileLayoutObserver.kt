package app.menu.ui

import androidx.lifecycle.Observer
import com.cydador.android.ui.tile.menu.display.MenuViewModel
import com.cydador.android.ui.tile.menu.display.SpannedGridLayoutManager
import grouptile.GroupTileAdapter
import keys.keyOf
import menu.MenuItemModel
import menu.MenuItemType
import util.dpToPx

/**
 * Rebuilds the tile grid and its adapters on every menu item state change; the shared views,
 * adapters and observer maps all live on the owner fragment.
 */
class TileLayoutObserver(private val owner: TileMenuDisplayFragment) : Observer<MenuViewModel.MenuItemState> {
    override fun onChanged(state: MenuViewModel.MenuItemState) {
        val item = state.item
        // Pull-to-refresh is enabled only when the state is marked favourite; LoadingStateObserver
        // also writes this flag, so whichever runs last wins.
        owner.binding.refreshLayout.isEnabled = state.favourite

        // Rebuild the grid only when there is none yet or the column count changed
        if (owner.binding.recyclerView.layoutManager == null ||
            (owner.binding.recyclerView.layoutManager as SpannedGridLayoutManager).spanCount !=
            item.columnCount
        ) {
            // With spacing set, that many dp are padded on every side; without it only 1 dp is
            // added at top and bottom.
            val spacing = item.spacing
            if (spacing != null) {
                val spacePx = spacing.dpToPx()
                owner.binding.recyclerView.setPadding(spacePx, spacePx, spacePx, spacePx)
            } else {
                owner.binding.recyclerView.setPadding(0, 1.dpToPx(), 0, 1.dpToPx())
            }
            owner.gridLayoutManager =
                SpannedGridLayoutManager(TileSpanLookup(this, item), item.columnCount?.toInt() ?: 1, 1f, item.spacing)
            owner.binding.recyclerView.layoutManager = owner.gridLayoutManager
            owner.binding.recyclerView.f(
                TileSpacingDecoration2(
                    this,
                    item
                )
            )
        }

        // Only Preset and Custom nodes get data observers and click handlers; groups and bookings
        // are handled only by the adapters below.
        item.items.filter { i: MenuItemModel ->
            val type = i.type
            type is MenuItemType.Preset || type is MenuItemType.Custom
        }.forEach { node: MenuItemModel ->
            // Local initial State retriever
            if (!owner.recentlyViewedObserved && (node.type as? MenuItemType.Preset)?.key == "RECENTLY_VIEWED") {
                // Check if we already have an handler before
                owner.recentlyViewedObserved = true
                owner.viewModel.recentlyViewed.observe(owner, MenuItemObserver(owner))
            }

            // Network initial State retriever
            val label = (node.type as? MenuItemType.Preset)?.key
            // Custom nodes and presets without a key load over the network; rowObservers ensures
            // one observer per node.
            if (label == null || node.type is MenuItemType.Custom) {
                if (owner.rowObservers[node] == null) {
                    val observer = TileRowObserver(owner)
                    owner.viewModel.entriesFor(node)
                        .observe(owner, observer)
                    owner.rowObservers[node] = observer
                }
            }
            // A click handler is created for each Preset or Custom node on every call and kept in
            // tileListeners.
            val el = TileClickHandler(node, this)
            owner.tileListeners.add(el)
            owner.binding.recyclerView.g(el)
        }

        // Update adapters here
        val adapterList = item.items.mapIndexed { index, model ->
            if (model.type is MenuItemType.Group) {
                // Children are sorted with SubItemComparator; a group without children gets an
                // empty adapter.
                val groups = model.children?.sortedWith(SubItemComparator())
                    ?: emptyList()

                val adapter = GroupTileAdapter(index, groups, ItemSelectionForwarder(this))
                BindingAdapter(ModelBindingAdapter(model, adapter))
            } else {
                if ((model.type is MenuItemType.Preset) || (model.type is MenuItemType.Custom)) {
                    // The current row is found by the id key plus revision, so posts already
                    // loaded carry over; a negative position means no row yet, so the tile starts
                    // Empty.
                    val adapter = owner.tileAdapter.positionOf(keyOf(model.id) + model.revision)
                    val id = if (adapter >= 0) {
                        (owner.tileAdapter.getItem(adapter) as CydadorSelectionAdapter)
                            .state
                    } else CydadorSelectionAdapter.State.Empty

                    CydadorSelectionAdapter(
                        model.id,
                        id,
                        model,
                        owner.viewModel.favouriteHandler.value,
                        owner.itemStateFor(
                            model.revision,
                            model.id
                        )
                    )
                } else {
                    BookingAdapter(model)
                }
            }
        }
        // Now submit them
        owner.tileAdapter.updateItems(owner.tileAdapter.wrapItems(adapterList), true, null)

        // This runs after the items are submitted, so the listener sees a layout that includes
        // them.
        owner.binding.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(
            LayoutReadyListener(owner.binding.recyclerView, this)
        )
    }
}
