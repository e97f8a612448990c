package app.explore2

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cydador.android.ui.main.explore.ExploreFragment
import com.vitastudent.my.R

/**
 * Invoke this to update to the UI layer to reflect an error.
 */
internal class ErrorMessageObserver(val fragment: ExploreFragment) : Observer<Throwable?> {
    override fun onChanged(t: Throwable?) {
        // Null is ignored; an error is logged, the error state shown, and the refresh spinner
        // stopped.
        if (t != null) {
            x00.a_2.a.d(t)
            ExploreFragment.showErrorDialog(fragment, null, 1)
            fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.srl_ef_refresh).isRefreshing = false
        }
    }
}
