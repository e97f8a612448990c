package selection

import android.view.animation.AnimationUtils
import android.widget.ImageButton
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.cydador.android.core.ui.features.padoqselection.CydadorSelectionFragment
import com.vitastudent.my.R

/**
 * Switches the selection screen in and out of reorder mode. On leaving reorder mode the order
 * shown by the adapter is compared with the stored list and published if it changed.
 */
internal class ReorderModeHandler(
    private val fragment: CydadorSelectionFragment,
) : (ItemTouchHelper, Boolean) -> Unit {

    /**
     * Passing true enters reorder mode; passing false leaves it and publishes the adapter's order
     * only if it differs from the stored list.
     */
    override fun invoke(touchHelper: ItemTouchHelper, reorderSelected: Boolean) {
        if (reorderSelected) {
            // Disable the search view while in reorder mode
            fragment.requireView().findViewById<SearchView>(R.id.sv_psa_search).isEnabled = false
            // Attach the ItemTouchHelper to the RecyclerView
            touchHelper.attachToRecyclerView(fragment.requireView().findViewById<RecyclerView>(R.id.rv_psa_recycler))
            // Animate the reorder button
            val animation = AnimationUtils.loadAnimation(fragment.context, R.anim.icon_shake)
            fragment.requireView().findViewById<ImageButton>(R.id.ib_psa_reorder).startAnimation(animation)
        } else {
            // Re-enable the search view after exiting reorder mode
            fragment.requireView().findViewById<SearchView>(R.id.sv_psa_search).isEnabled = true
            // Detach the ItemTouchHelper from the RecyclerView
            touchHelper.attachToRecyclerView(null)
            // Remove the animation from the reorder button
            fragment.requireView().findViewById<ImageButton>(R.id.ib_psa_reorder).clearAnimation()
            // Read the current order from the adapter
            val sortedItems = fragment.selectionAdapter?.sortedItems ?: return
            // Builds a fresh list from the adapter's entries, in their current on-screen order.
            val items = ArrayList<SelectionItem>()
            for (i in 0 until sortedItems.size()) {
                val item = sortedItems.get(i)
                items.add(item)
            }
            // Compare with the stored list by key and sort order
            val viewModel = fragment.viewModel
            // Nothing is compared or published when either the stored list or the adapter is null.
            val oldItems = viewModel.itemsChannel.value ?: return
            var changed = false
            // Requires oldItems to hold at least as many entries as items, since both are read at
            // the same index.
            for ((index, item) in items.withIndex()) {
                val old = oldItems[index]
                // A difference in key or sortOrder at any position counts as changed.
                if (old.key != item.key || old.sortOrder != item.sortOrder) {
                    changed = true
                }
            }
            // Dropping items back in their old places publishes nothing and sends no keys.
            if (changed) {
                // Publish the new order
                viewModel.itemsChannel.value = ArrayList(items)
                // Pass the reordered keys on
                val keys = items.map { it.key }
                // Keys are sent in the new display order.
                viewModel.settingsRepository.addAttachmentUris(keys)
            }
        }
    }
}
