/*
 * Renders category events from the view model. Refreshing and Offline stop the pull-to-refresh
 * spinner and show a toast. Content fills the category chooser, and Empty configures an error
 * builder.
 */
package app.explore2

import android.widget.ProgressBar
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui2.setVisible
import com.cydador.android.ui.main.explore.ExploreFragment
import com.vitastudent.my.R

/**
 * Invoke this to update the UI layer to match the most recent view model state.
 */
internal class InterestsStateObserver(val fragment: ExploreFragment) : Observer<ExploreViewModel.ExploreEvent?> {
    override fun onChanged(t: ExploreViewModel.ExploreEvent?) {
        // The progress bar shows only for Loading; every other event, including null, hides it.
        fragment.requireView().findViewById<ProgressBar>(R.id.pb_ef_interests_progress)
                .setVisible(t == ExploreViewModel.ExploreEvent.Loading)
        if (t == ExploreViewModel.ExploreEvent.Refreshing) {
            fragment.showToastRes(R.string.no_internet)
            fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.srl_ef_refresh).isRefreshing = false
        } else if (t == ExploreViewModel.ExploreEvent.Offline) {
            fragment.showToastRes(R.string.error_try_again)
            fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.srl_ef_refresh).isRefreshing = false
        } else if (t is ExploreViewModel.ExploreEvent.Content) {
            val categories = t.groups.map { it.name }.toMutableList<String?>()
            // Unless the explore state is single-category, an "all" entry goes first, so groups
            // [A, B] become [All, A, B]; exploreState must already hold a value or the !! throws.
            if (!fragment.viewModel.exploreState.value!!.isSingleCategory) {
                categories.add(0, fragment.getString(R.string.explore_category_all))
            }
            // Null names are removed just before submitting, so an unnamed group never reaches the
            // chooser.
            fragment.categoryChooserAdapter.submitItems(categories.filterNotNull(), 0)
        } else if (t is ExploreViewModel.ExploreEvent.Empty) {
            fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.srl_ef_refresh).isRefreshing = false

            // The builder gets the error and no-categories strings, an OK label and a
            // FinishActivityClickListener bound to this fragment.
            val builder = d3.g_2.a_2(fragment.requireContext())
            builder.p(R.string.error)
            builder.b(R.string.error_no_categories)
            builder.n(R.string.ok)
            builder.u = FinishActivityClickListener(fragment)
            builder.o()
        }
    }
}
