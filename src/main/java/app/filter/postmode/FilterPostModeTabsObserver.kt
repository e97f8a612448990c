/*
 * Reacts to each draft the activity observes. On the first value it installs a post-filter pager
 * adapter, keeps every page alive and links the tab bar. Unless showAll is set, it also opens the
 * second page. Every value then updates the activity's postMode from the draft's palette and
 * repaints the app bar gradient.
 */
package app.filter.postmode

import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import app.cards.draft.CardDraft
import app.ui2.setGradientBackground
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.cydador.android.ui.cydador.filter.FilterPostModeActivity
import com.vitastudent.my.R

class FilterPostModeTabsObserver(
    val activity: FilterPostModeActivity
) : Observer<CardDraft> {
    override fun onChanged(cydador: CardDraft?) {
        // The adapter is created only once, so later drafts do not rebuild the pages, and the
        // adapter keeps the first draft it was given.
        if (activity.findViewById<ViewPager>(R.id.vp_apf_pager).adapter == null) {
            activity.findViewById<ViewPager>(R.id.vp_apf_pager).adapter =
                FilterPostModePagerAdapter(
                    activity,
                    cydador,
                    activity.supportFragmentManager,
                    0
                )
            // The limit equals the page count (1 or 2), so no page is destroyed when the user
            // swipes away from it.
            activity.findViewById<ViewPager>(R.id.vp_apf_pager).offscreenPageLimit =
                activity.findViewById<ViewPager>(R.id.vp_apf_pager).adapter!!.count
            activity.findViewById<TabLayout>(R.id.tl_apf_tabs)
                .setupWithViewPager(activity.findViewById(R.id.vp_apf_pager))

            if (activity.configuration.showAll.not()) {
                // This selects the feeds tab, which exists only when the draft allows download.
                activity.findViewById<ViewPager>(R.id.vp_apf_pager).currentItem = 1
            }
        }

        // A null draft or null palette keeps the current postMode, so the gradient is repainted
        // unchanged.
        val updatedPostMode = (cydador?.palette) ?: activity.postMode
        activity.postMode = updatedPostMode

        activity.findViewById<AppBarLayout>(R.id.appbar_apf)
            .setGradientBackground(updatedPostMode.gradient())
    }
}
