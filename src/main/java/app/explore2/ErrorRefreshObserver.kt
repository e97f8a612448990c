/*
 * Calls the fragment's error-dialog helper when a non-null error arrives, and ends the
 * pull-to-refresh spinner on every emission, null included.
 */
package app.explore2

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cydador.android.ui.main.explore.ExploreFragment
import com.vitastudent.my.R

internal class ErrorRefreshObserver(private val fragment: ExploreFragment) : Observer<Throwable?> {

    public override fun onChanged(t: Throwable?) {
        if (t != null) ExploreFragment.showErrorDialog(fragment, null, 1)
        fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.srl_ef_refresh).isRefreshing = false
    }
}
