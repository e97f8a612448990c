/*
 * Rebuilds the creation pager on every AppSettings change: the privacy page shows if any of
 * editable, focusable or resizable is set, the required-info page shows if wrapping is set, and a
 * new adapter is built from that visibility.
 */
package app.cydador.creation

import androidx.lifecycle.Observer
import app.settings.AppSettings
import com.cydador.android.core.ui.viewpager.SwipeControlledViewPager
import com.cydador.android.features.padoqcreation.CreateCydadorActivity
import com.vitastudent.my.R

class CydadorCreationObserver(
    private val activity: CreateCydadorActivity
) : Observer<AppSettings> {
    override fun onChanged(debugSettings: AppSettings) {
        val flavor = debugSettings.debugSettings
        // Visibility is assigned first because the adapter below reads activity.visibility as its
        // config, so it gets the page set just computed.
        activity.visibility = CreateCydadorActivity.PageVisibility(
            showPrivacy = flavor.editable ||
                    flavor.focusable ||
                    flavor.resizable,
            showRequiredInfo = flavor.wrapping
        )

        val viewpager = activity.findViewById<SwipeControlledViewPager>(R.id.vp_cpa_content)
        viewpager.setAdapter(
            CreateCydadorActivity.CreationPagerAdapter(
                config = activity.visibility,
                fragmentManager = activity.supportFragmentManager
            )
        )
        viewpager.setOffscreenPageLimit(4)
    }
}
