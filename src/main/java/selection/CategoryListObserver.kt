/*
 * Reacts to each new list of category groups by relabelling the placeholder titles, reloading the
 * adapter's SortedList and resetting the list's refresh and animation state. When the view model
 * has a selected key, it compares the selected row with the completely visible range of the
 * LinearLayoutManager. If the row lies outside that range, it posts a ScrollToPositionTask to run
 * 200 ms later. The SortedList is created once, then cleared and refilled on every emission. Every
 * step calls requireView(), so the fragment's view must exist when an emission arrives.
 */
package selection

import android.os.Handler
import android.view.View
import android.widget.ImageButton
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SortedList
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cydador.android.core.ui.features.padoqselection.CydadorSelectionFragment
import com.vitastudent.my.R

/**
 * Rebuilds the cydador list from groups, swapping placeholder keys for localized titles and
 * scrolling the selection into view.
 */
class CategoryListObserver(val fragment: CydadorSelectionFragment) :
    Observer<List<CategoryGroup>> {
    override fun onChanged(
    it: List<CategoryGroup>) {
        // The reorder button is hidden again on every emission, so anything that shows it is
        // undone by the next list update.
        fragment.requireView().findViewById<ImageButton>(R.id.ib_psa_reorder).visibility = View.GONE
        val adapter1 = fragment.cydadorAdapter
        // The two placeholder keys from CydadorGroupMapper become localized titles; other titles
        // pass through unchanged.
        val items = it.map { category ->
            val catName = when (category.title) {
                "grouping.matches" -> {
                    fragment.getString(R.string.core_cydador_selection_matched_title)
                }
                "grouping.all" -> {
                    fragment.getString(R.string.core_cydador_selection_title, fragment.getString(R.string.community_noun_plural))
                }
                else -> {
                    category.title
                }
            }

            // A new CategoryGroup is built instead of changing the incoming one, so the groups
            // passed in keep their placeholder titles.
            CategoryGroup(catName, category.items)
        }
        // Grouping counts as enabled when the settings carry at least one tag; settings.value must
        // already be set or the !! throws NullPointerException.
        val isGroupingEnabled =
            !fragment.viewModel.settings.value!!.chatSettings.tags.isNullOrEmpty()

        // The callback is built only on the first emission, so a later change of tags does not
        // reach the isGroupingEnabled value it was given.
        if (adapter1.differ == null) {
            adapter1.differ = SortedList(CategoryGroup::class.java, CategoryDiffCallback(adapter1, isGroupingEnabled))
        }

        // Clearing and then adding all items rebuilds the list fully on each emission instead of
        // merging with the previous contents.
        adapter1.differ?.clear()
        adapter1.differ?.addAll(items)

        with (fragment) {
            requireView().findViewById<RecyclerView>(R.id.rv_psa_recycler).itemAnimator = null
            // Pull-to-refresh is turned off and any running refresh indicator is stopped once data
            // arrives.
            requireView().findViewById<SwipeRefreshLayout>(R.id.srl_psa_refresh).isEnabled = false
            requireView().findViewById<SwipeRefreshLayout>(R.id.srl_psa_refresh).isRefreshing = false


            if (viewModel.selectedKey.isNotEmpty()) {
                // A result of -1 means the selected key is not in the list, and no scroll is
                // scheduled.
                viewModel.selectedIndex().let { index ->
                    if (index == -1) return@let

                    val layoutManager = requireView().findViewById<RecyclerView>(
                            R.id.rv_psa_recycler).layoutManager

                    layoutManager?.let { lm ->
                        (lm as LinearLayoutManager).let { llm ->
                            val firstVisibleItemPosition = llm.findFirstCompletelyVisibleItemPosition()
                            // Both bounds are -1 when no item is completely visible; then
                            // lastVisibleItemPosition < index1 holds for any index of 0 or more,
                            // and a scroll is scheduled.
                            val lastVisibleItemPosition = llm.findLastCompletelyVisibleItemPosition()
                            val index1 = viewModel.selectedIndex()

                            // scroll only when the selected item is not fully visible
                            if (firstVisibleItemPosition > index1 || lastVisibleItemPosition < index1) {
                                // Handler() uses the calling thread's looper. For example,
                                // selected index 12 with rows 0 to 7 fully visible schedules
                                // scrollToPosition(12) 200 ms after this emission.
                                Handler().postDelayed(
                                    ScrollToPositionTask(
                                        index1, this@CategoryListObserver), 200L)
                            }
                        }
                    }
                }
            }
        }
    }

}
