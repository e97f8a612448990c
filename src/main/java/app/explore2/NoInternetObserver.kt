package app.explore2

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cydador.android.ui.main.explore.ExploreFragment
import com.vitastudent.my.R

/**
 * Invoke this to update to the UI layer to reflect a new cydador search result with no internet.
 */
internal class NoInternetObserver(val fragment: ExploreFragment) : Observer<Unit?> {
    override fun onChanged(t: Unit?) {
        // Any notification, whatever its value, ends the refresh spinner and clears the search
        // state.
        x00.a_2.a.c("No internet with results")
        fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.srl_ef_refresh).isRefreshing = false
        ExploreFragment.clearSearchState(fragment)
    }
}
