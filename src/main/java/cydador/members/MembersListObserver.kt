/*
 * Restyles the members screen and rebuilds its tab pager whenever the observed draft changes.
 * onChanged tints the toolbar icon and the tab colours with the draft's palette, then installs a
 * new MembersPagerAdapter. It keeps every page alive offscreen, links the tabs to the pager and
 * may open the requests page.
 */
package cydador.members

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import app.cards.draft.CardDraft
import colors.ColorResolver
import com.google.android.material.tabs.TabLayout
import com.cydador.android.ui.cydador.settings.members.SyriTorListActivity
import com.vitastudent.my.R
import app.calendar.tintDrawableRes

class MembersListObserver(private val activity: SyriTorListActivity) : Observer<CardDraft> {

    override fun onChanged(cydadorData: CardDraft?) {
        // The elvis keeps the activity's current palette when the draft or its palette is null.
        activity.palette = cydadorData?.palette ?: activity.palette
        val accentColor = ColorResolver.getColor(activity, activity.palette.colorRes())
        activity.findViewById<Toolbar>(R.id.toolbar_apml).navigationIcon ?. tintDrawableRes(
            activity,
            activity.palette.colorRes()
        )
        activity.findViewById<TabLayout>(R.id.tl_apml_tabs).setSelectedTabIndicatorColor(accentColor)
        activity.findViewById<TabLayout>(R.id.tl_apml_tabs)
            .setTabTextColors(ColorResolver.getColor(activity, R.color.tab_grey), accentColor)
        // A fresh adapter is built on every emission, so the tab count follows the latest draft's
        // locked flag.
        activity.findViewById<ViewPager>(R.id.vp_apml_pager).adapter =
            MembersPagerAdapter(activity, cydadorData!!, activity.supportFragmentManager)
        // Setting the limit to the page count (2 or 3) keeps every tab's fragment alive.
        activity.findViewById<ViewPager>(R.id.vp_apml_pager).offscreenPageLimit =
            activity.findViewById<ViewPager>(R.id.vp_apml_pager).adapter !!.count
        activity.findViewById<TabLayout>(R.id.tl_apml_tabs)
            .setupWithViewPager(activity.findViewById<ViewPager>(R.id.vp_apml_pager))

        // Opens the requests tab when the launch intent or the launch options ask for it
        if (activity.intent.hasExtra("LAUNCH_REQUESTS") ||
            activity.launchOptions() ?. enabled == true
        ) {
            // Index 2 is the requests tab, which exists only when the adapter reports three pages,
            // that is, when the draft is locked.
            activity.findViewById<ViewPager>(R.id.vp_apml_pager).currentItem = 2
        }
    }
}
