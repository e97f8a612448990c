/*
 * Switches the explore screen into search-results mode and fills it with the found cards. The card
 * pane and the ads container are hidden, the results pane is animated in, and pull-to-refresh is
 * disabled before any results are handled. An empty list shows the no-results view. A non-empty
 * list hides that view and passes the cards, wrapped as search results, through the adapter's
 * intercept before updating it. A null list leaves the shown results untouched.
 */
package app.explore2

import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.cydador.android.core.ui.views.animation.AnimatedInformationView
import com.cydador.android.ui.main.explore.ExploreFragment
import com.vitastudent.my.R
import androidx.lifecycle.Observer
import app.cards.draft.CardDraft
import explore.search.SearchResultWrapper
import app.ui2.animateVisibility

internal class SearchResultsObserver(private val fragment: ExploreFragment) : Observer<List<CardDraft>?> {

    public override fun onChanged(padoqs: List<CardDraft>?) {
        fragment.requireView().findViewById<FrameLayout>(R.id.fl_ef_padoqs).visibility = View.GONE
        fragment.requireView().findViewById<FrameLayout>(R.id.fl_ef_search_results).animateVisibility()
        fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.srl_ef_refresh).isEnabled = false
        fragment.requireView().findViewById<RelativeLayout>(R.id.rl_ef_ads_container).visibility = View.GONE
        if (padoqs != null) {
            if (padoqs.isEmpty()) {
                fragment.locationResultModelAdapter.f()
                fragment.requireView().findViewById<AnimatedInformationView>(R.id.aiv_ef_no_search_results).show()
            } else {
                fragment.requireView().findViewById<AnimatedInformationView>(R.id.aiv_ef_no_search_results).hide()
                fragment.locationResultModelAdapter.update(
                        fragment.locationResultModelAdapter.intercept(padoqs.map { SearchResultWrapper(it) }),
                        true, null)
            }
        }
        // This runs on every emission, null included, so the spinner stops and the app bar
        // collapses even when no new results arrive.
        fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.srl_ef_refresh).isRefreshing = false
        fragment.requireView().findViewById<AppBarLayout>(R.id.ab_ef_app_bar).setExpanded(false)
    }
}
