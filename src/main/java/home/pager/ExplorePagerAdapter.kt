/*
 * Backs the adverts pager with exactly one page; only the shown fragment is resumed.
 */
package home.pager

import adverts.offers.AdvertsOffersFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/** The padoq adverts screen's pages: its offers page (AdvertsOffersFragment). */
class ExplorePagerAdapter(manager: FragmentManager) :
    FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = 1

    /**
     * Ignores position; each call builds a new offers fragment.
     */
    override fun getItem(position: Int): Fragment = AdvertsOffersFragment()
}
