/*
 * Refreshes the Explore ad carousel whenever a non-null ad list arrives. It replaces the adapter's
 * items, shows the page indicator sized to the list, clears the container background and starts ad
 * rotation; a null list changes nothing.
 */
package app.explore2

import androidx.lifecycle.Observer
import app.booking2.StringPair
import app.ui2.setVisible
import com.cydador.android.ui.main.explore.ExploreFragment
import com.rd.PageIndicatorView
import com.vitastudent.my.R
import android.widget.RelativeLayout

class AdsListObserver<T>(val fragment: ExploreFragment) : Observer<List<StringPair>?> {

    override fun onChanged(value: List<StringPair>?) {
        value?.let {
            fragment.adsAdapter.apply {
                // Clearing before adding replaces the list instead of appending to it, so repeated
                // emissions never duplicate ads.
                items.clear()
                items.addAll(value)
                h()
            }

            fragment.requireView().findViewById<PageIndicatorView>(R.id.piv_ef_indicator).setVisible()
            fragment.requireView().findViewById<RelativeLayout>(R.id.rl_ef_ads_container)
                .background = null
            fragment.requireView().findViewById<PageIndicatorView>(R.id.piv_ef_indicator)
                .setCount(value.size)
            ExploreFragment.startAdsRotation(fragment)
        }
    }
}
