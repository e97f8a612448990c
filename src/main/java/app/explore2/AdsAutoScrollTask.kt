/*
 * Moves the explore ads pager one page forward each time the timer fires, and wraps from the last
 * page back to the first.
 */
package app.explore2

import androidx.viewpager.widget.ViewPager
import com.cydador.android.ui.main.explore.ExploreFragment
import com.vitastudent.my.R
import java.util.TimerTask

class AdsAutoScrollTask(private val pager: ViewPager, private val fragment: ExploreFragment) : TimerTask() {

    public override fun run() {
        pager.post {
            val currentPage: Int = fragment.requireView().findViewById<ViewPager>(R.id.vp_ef_ads)?.currentItem ?: 0
            // With three pages, a current item of 2 equals count minus one, so the next item
            // becomes 0.
            val lastPage = currentPage == fragment.requireView().findViewById<ViewPager>(R.id.vp_ef_ads).adapter!!.count - 1
            fragment.requireView().findViewById<ViewPager>(R.id.vp_ef_ads)
                    .setCurrentItem(if (! lastPage) currentPage + 1 else 0, true)
        }
    }
}
