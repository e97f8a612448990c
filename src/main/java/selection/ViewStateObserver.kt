/*
 * Renders each ListState. It sets the reorder button's visibility and switches the refresh layout
 * off. When hasMore is false, it builds the adapter and a three-column grid on the first such
 * state, then pushes the items to the adapter. Later states reuse that adapter, so the header text
 * and reorder flag from the first build stay as they were. An empty list ends in either the empty
 * view or a no-results toast.
 */
package selection

import android.view.View
import android.widget.ImageButton
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui2.ViewUtils
import com.cydador.android.core.ui.features.padoqselection.CydadorSelectionFragment
import com.vitastudent.my.R

/**
 * Renders the list state of the selection screen: shows the reorder button, stops refreshing,
 * creates the adapter and layout manager on first use, pushes the items to the adapter and
 * shows the empty view or an empty-result message.
 */
internal class ViewStateObserver(
    private val fragment: CydadorSelectionFragment,
) : Observer<CydadorSelectionViewModel.ListState> {

    override fun onChanged(viewState: CydadorSelectionViewModel.ListState) {
        // Header text exists only in POST mode and is null in the other modes.
        val headerText = if (fragment.mode == CydadorSelectionFragment.CydadorSelectionMode.POST)
            fragment.getString(R.string.core_cydador_selection_post,
                fragment.getString(R.string.community_noun_plural)) else null
        // The reorder button shows only in VIEW_CYDADOR mode, and only once hasMore is false.
        val renderReorder = fragment.mode == CydadorSelectionFragment.CydadorSelectionMode.VIEW_CYDADOR &&
                !viewState.hasMore
        ViewUtils.setVisible(fragment.requireView().findViewById<ImageButton>(R.id.ib_psa_reorder), renderReorder)
        // With no item animator, changes made by setItems show without animation.
        fragment.requireView().findViewById<RecyclerView>(R.id.rv_psa_recycler).itemAnimator = null

        // Refresh is turned off for every state; only ErrorObserver turns it back on.
        fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.srl_psa_refresh).isEnabled = false
        fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.srl_psa_refresh).isRefreshing = false

        if (!viewState.hasMore) {
            // The adapter and layout manager are created once. A null check keeps later states
            // from replacing them.
            if (fragment.selectionAdapter == null) {
                fragment.selectionAdapter = SelectionAdapter(
                    headerText,
                    CydadorPressedFunction(fragment.viewModel), renderReorder,
                    ReorderModeHandler(fragment))
                // Uses three columns. In POST mode the header at position 0 spans all three, so
                // seven items lay out as the header and then rows of 3, 3 and 1.
                val layoutManager = GridLayoutManager(fragment.context, 3, GridLayoutManager.VERTICAL, false)
                if (fragment.mode == CydadorSelectionFragment.CydadorSelectionMode.POST) {
                    layoutManager.spanSizeLookup = HeaderSpanSizeLookup()
                }
                fragment.requireView().findViewById<RecyclerView>(R.id.rv_psa_recycler).layoutManager = layoutManager
                fragment.requireView().findViewById<RecyclerView>(R.id.rv_psa_recycler).adapter = fragment.selectionAdapter
            }
            // Runs for every state with hasMore false, not only the first.
            fragment.selectionAdapter?.setItems(viewState.items)
        }
        // Runs whether or not hasMore is set.
        if (viewState.items.isEmpty()) {
            // A search with no matches has non-empty filterText, so it gets the toast instead of
            // the empty view.
            if (viewState.showHeader && fragment.viewModel.filterText.isEmpty()) {
                ViewUtils.show(fragment.requireView().findViewById<View>(R.id.empty_view))
            } else {
                fragment.showToastText(fragment.getString(R.string.core_no_search_results_title,
                    fragment.getString(R.string.community_noun_plural)))
            }
        } else {
            // GONE also removes the empty view from the layout, so it takes no space.
            fragment.requireView().findViewById<View>(R.id.empty_view).visibility = View.GONE
        }
    }
}
