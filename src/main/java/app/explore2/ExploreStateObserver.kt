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

/**
 * Applies the ad and grouping settings to the explore screen's views each time they change.
 */
class ExploreStateObserver(val fragment: ExploreFragment) : Observer<AppSettings> {

    override fun onChanged(it: AppSettings) {
        // When ads are not visible, the whole ads container is hidden, not just the pager.
        if (it.adSettings.adsVisible) {
            (fragment.findCachedViewById(R.id.vp_ef_ads) as ViewPager).setAdapter(fragment.adsAdapter)
            (fragment.findCachedViewById(R.id.vp_ef_ads) as ViewPager).addOnPageChangeListener(AdsPageChangeListener(this))
        } else {
            (fragment.findCachedViewById(R.id.rl_ef_ads_container) as RelativeLayout).visibility = View.GONE
        }
        // Grouped mode replaces the existing decorations with group spacing and uses the grouped
        // adapter. Otherwise the plain adapter is used and the decorations are left as they are.
        if (it.adSettings.grouped) {
            val decorationCount = (fragment.findCachedViewById(R.id.rv_ef_padoqs) as RecyclerView).getItemDecorationCount()
            for (index in 0 until decorationCount) {
                (fragment.findCachedViewById(R.id.rv_ef_padoqs) as RecyclerView).removeItemDecorationAt(index)
            }

            (fragment.findCachedViewById(R.id.rv_ef_padoqs) as RecyclerView).addItemDecoration(
                SpacingDecoration(
                    top = R.dimen.cydador_explore_group_top,
                    bottom = R.dimen.cydador_explore_group_bottom
                )
            )
            (fragment.findCachedViewById(R.id.rv_ef_padoqs) as RecyclerView).setAdapter(fragment.groupedAdapter)
        } else {
            (fragment.findCachedViewById(R.id.rv_ef_padoqs) as RecyclerView).setAdapter(fragment.padoqsAdapter)
        }
    }
}
