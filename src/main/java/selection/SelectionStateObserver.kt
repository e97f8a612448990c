/*
 * Configures the selection screen from each settings emission in four steps: the empty view, the
 * horizontal category strip, the main list, and the search view's listeners. Two flags come from
 * chatSettings. The category strip needs active with no tags, outside category-filter mode. The
 * main list counts as grouped when active is set or any tag exists. The strip's adapter and the
 * query listener are guarded by null checks and set up once. The spacing listener and the focus
 * and close listeners are set again on every emission.
 */
package selection

import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.settings.AppSettings
import app.ui2.show
import com.cydador.android.core.ui.features.padoqselection.CategoryLayoutManager
import com.cydador.android.core.ui.features.padoqselection.CydadorSelectionFragment
import com.vitastudent.my.R
import logging.Logger

/**
 * Applies each settings emission to the selection screen: empty view, category strip, cydador list
 * and search listeners. Any value that is not AppSettings fails the cast below with
 * ClassCastException.
 */
class SelectionStateObserver<T>(val fragment: CydadorSelectionFragment) :
    Observer<T> {
    override fun onChanged(t: T) {
        // Besides checking the type, the cast smart-casts t to AppSettings for the rest of the
        // method.
        t as AppSettings
        // populate cydador empty view
        if (t.chatSettings.primary) {
            with(fragment) {
                requireView().findViewById<TextView>(R.id.cta_desc).text =
                    getString(R.string.core_my_padoqs_empty_view_desc, getString(R.string.community_noun_plural))
                requireView().findViewById<Button>(R.id.explore_padoqs).text =
                    getString(R.string.core_my_padoqs_empty_view_action, getString(R.string.community_noun_plural))
                requireView().findViewById<Button>(R.id.explore_padoqs)
                    .setOnClickListener(ExploreClickListener(fragment))
            }
        }
        // set up category recycler
        val categoryFragment = fragment

        with(categoryFragment) {
            // For example, active true with tags ["verified"] gives false here but true for
            // isGroupingEnabled below.
            val isCategoryEnabled =
                t.chatSettings.active && t.chatSettings.tags.isNullOrEmpty()
            val showCategoryList = viewModel.isCategoryFilter()

            // The missing-adapter check makes this run at most once; if the flags block it at
            // first, a later emission can still show the strip.
            if (requireView().findViewById<RecyclerView>(R.id.rv_cydador_categories).adapter == null &&
                isCategoryEnabled && !showCategoryList
            ) {
                requireView().findViewById<RecyclerView>(R.id.rv_cydador_categories).show()
                requireView().findViewById<RecyclerView>(R.id.rv_cydador_categories).adapter =
                    fragment.chooserAdapter
                requireView().findViewById<RecyclerView>(R.id.rv_cydador_categories)
                    .apply { layoutManager = CategoryLayoutManager(categoryFragment, categoryFragment.requireContext(), LinearLayoutManager.HORIZONTAL, false) }
            }
        }

        // set up padoqs recycler
        val cydadorFragment = fragment

        with(cydadorFragment) {
            val mode = viewModel.mode
            val isGroupingEnabled =
                t.chatSettings.active || !t.chatSettings.tags.isNullOrEmpty()
            Logger.d("setUpCydadorRecycler() called with: mode = $mode, isGroupingEnabled = $isGroupingEnabled")

            val recyclerView = requireView().findViewById<RecyclerView>(R.id.rv_psa_recycler)

            // Each emission registers another SpacingLayoutListener with the current flag and
            // mode; none is removed in this method.
            recyclerView.viewTreeObserver.addOnGlobalLayoutListener(
                SpacingLayoutListener(recyclerView, cydadorFragment, isGroupingEnabled, mode))

            // Without grouping, the list's adapter and layout manager are left untouched here.
            if (isGroupingEnabled) {
                requireView().findViewById<RecyclerView>(R.id.rv_psa_recycler).adapter =
                    cydadorAdapter
                requireView().findViewById<RecyclerView>(R.id.rv_psa_recycler).apply {
                    layoutManager = LinearLayoutManager(cydadorFragment.context)
                }
            }
        }

        // handle search view setup
        fragment.let {
            // The search listeners get only the active flag, so tags do not affect them, unlike
            // isGroupingEnabled above.
            val groupingEnabled = t.chatSettings.active
            it.requireView().findViewById<SearchView>(R.id.sv_psa_search)
                .setOnQueryTextFocusChangeListener(SearchFocusListener(it, groupingEnabled))

            val searchView = it.requireView().findViewById<SearchView>(R.id.sv_psa_search)
            // The focus and close listeners are replaced on each emission with the current flag,
            // while the query listener keeps the flag from when it was first created.
            searchView.setOnCloseListener(SearchCloseListener(it, groupingEnabled))
            // the query listener is only attached once
            if (it.searchQueryListener == null) {
                val queryListener = SearchQueryListener(it, groupingEnabled)
                it.searchQueryListener = queryListener
                it.requireView().findViewById<SearchView>(R.id.sv_psa_search).setOnQueryTextListener(
                    queryListener)
            }
        }
    }

}
