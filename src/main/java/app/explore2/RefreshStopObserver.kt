/*
 * On each emission, lets the fragment stop its refresh and then also turns off the swipe layout's
 * spinner.
 */
package app.explore2

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cydador.android.ui.main.explore.ExploreFragment
import com.vitastudent.my.R

internal class RefreshStopObserver(private val fragment: ExploreFragment) : Observer<Unit> {

    public override fun onChanged(t: Unit?) {
        fragment.stopRefresh()
        fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.srl_ef_refresh).isRefreshing = false
    }
}
