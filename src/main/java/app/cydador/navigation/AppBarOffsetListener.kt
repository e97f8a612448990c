package app.cydador.navigation

import com.google.android.material.appbar.AppBarLayout
import com.cydador.android.ui.cydador.view.CydadorViewActivity
import app.ui2.isDisplayed
import kotlin.math.abs

class AppBarOffsetListener(val activity: CydadorViewActivity) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
        // Fade the header out while the app bar collapses
        val expandedPercentageVertical = 1.0F - abs(offset.toFloat()) / appBarLayout.totalScrollRange * 2.0F
        activity.binding.headerLayout.alpha = expandedPercentageVertical

        // Content follows the header's fade only while the header is not displayed.
        if (!activity.binding.headerLayout.isDisplayed()) {
            activity.binding.contentView.alpha = expandedPercentageVertical
        }
        // Disable the avatar once the header is half collapsed
        if (offset < -activity.binding.collapsingHeader.height / 2) {
            if (activity.binding.avatarView.isClickable) {
                activity.binding.avatarView.isClickable = false
            }
        } else if (offset >= -activity.binding.collapsingHeader.height / 2) {
            if (!activity.binding.avatarView.isClickable) {
                activity.binding.avatarView.isClickable = true
            }
        }
        // Search input is clickable only while the app bar is fully expanded
        activity.binding.searchInput.isClickable = offset >= 0 && abs(offset) - appBarLayout.totalScrollRange != 0
    }
}
