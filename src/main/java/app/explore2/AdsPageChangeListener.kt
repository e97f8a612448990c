/*
 * Keeps the explore screen's ad pager and its page indicator in step, and pauses ad rotation while
 * the user drags. Each selected page moves the indicator, a drag stops rotation, and the first
 * state change after a drag restarts it.
 */
package app.explore2

import androidx.viewpager.widget.ViewPager
import com.cydador.android.ui.main.explore.ExploreFragment
import com.rd.PageIndicatorView
import com.vitastudent.my.R

class AdsPageChangeListener(private val host: ExploreStateObserver) : ViewPager.OnPageChangeListener {
    /**
     * Starts at -1, which matches no ViewPager scroll state, so the first change cannot count as
     * the end of a drag.
     */
    private var scrollState = -1

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        host.fragment.requireView().findViewById<PageIndicatorView>(R.id.piv_ef_indicator).setSelection(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            host.fragment.stopAdsRotation()
        } else if (scrollState == ViewPager.SCROLL_STATE_DRAGGING) {
            ExploreFragment.startAdsRotation(host.fragment)
        }
        scrollState = state
    }
}
