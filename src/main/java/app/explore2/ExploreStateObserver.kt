/*
 * Configures the explore screen's ad pager and card list each time the settings change. Active ads
 * get the fragment's ads adapter and a page listener, and inactive ads hide the ad container. The
 * primary flag picks the cydador adapter, with fresh spacing, or the search result adapter. Every
 * view is found through requireView, so an emission must not arrive while the fragment has no
 * view.
 */
package app.explore2

import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.cydador.android.ui.main.explore.ExploreFragment
import com.vitastudent.my.R
import app.settings.AppSettings
import app.recycler.SpacingDecoration

class ExploreStateObserver(val fragment: ExploreFragment) : Observer<AppSettings> {

    override fun onChanged(it: AppSettings) {
        if (it.adSettings.active) {
            fragment.requireView().findViewById<ViewPager>(R.id.vp_ef_ads).setAdapter(fragment.adsAdapter)
            fragment.requireView().findViewById<ViewPager>(R.id.vp_ef_ads).addOnPageChangeListener(AdsPageChangeListener(this))
        } else {
            fragment.requireView().findViewById<RelativeLayout>(R.id.rl_ef_ads_container).visibility = View.GONE
        }
        if (it.adSettings.primary) {
            val decorationCount = fragment.requireView().findViewById<RecyclerView>(R.id.rv_ef_padoqs).getItemDecorationCount()
            // Removing from the last index down keeps the remaining indices valid: with two
            // decorations it removes index 1, then 0. Clearing first stops spacing from stacking
            // when settings emit again.
            for (index in decorationCount - 1 downTo 0) {
                fragment.requireView().findViewById<RecyclerView>(R.id.rv_ef_padoqs).removeItemDecorationAt(index)
            }

            fragment.requireView().findViewById<RecyclerView>(R.id.rv_ef_padoqs).addItemDecoration(
                SpacingDecoration(
                    top = R.dimen.cydador_explore_group_top,
                    bottom = R.dimen.cydador_explore_group_bottom
                )
            )
            fragment.requireView().findViewById<RecyclerView>(R.id.rv_ef_padoqs).setAdapter(fragment.cydadorAdapter)
        } else {
            fragment.requireView().findViewById<RecyclerView>(R.id.rv_ef_padoqs).setAdapter(fragment.searchResultAdapter)
        }
    }
}
