package app.explore2

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cydador.android.ui.main.explore.ExploreFragment
import com.vitastudent.my.R

/**
 * Invoke this to update to the UI layer to reflect a refresh state.
 */
internal class RefreshingStateObserver(private val fragment: ExploreFragment) : Observer<Boolean?> {
    /**
     * Null counts as false, so only an explicit true keeps the spinner running.
     */
    override fun onChanged(t: Boolean?) {
        fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.srl_ef_refresh).isRefreshing = t == true
    }
}
