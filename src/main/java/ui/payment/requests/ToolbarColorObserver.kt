/*
 * Colours the payment requests toolbar and tabs from a card draft's palette and saves the palette
 * on the activity.
 */
package ui.payment.requests

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import app.calendar.AppHelpers
import app.cards.draft.CardDraft
import colors.ColorResolver
import com.google.android.material.tabs.TabLayout
import com.cydador.android.ui.cydador.wallet.requests.CydadorPaymentRequestsActivity
import com.vitastudent.my.R

/**
 * Tints the toolbar navigation icon and the tabs with the palette of the observed value,
 * falling back to the activity's current palette.
 */
class ToolbarColorObserver(
    val activity: CydadorPaymentRequestsActivity,
) : Observer<CardDraft?> {

    override fun onChanged(value: CardDraft?) {
        val palette = value?.palette ?: activity.palette
        // Storing the palette means a later null value reuses the last palette rather than
        // reverting.
        activity.palette = palette

        // The drawable tint takes the colour resource id, while the tab APIs need the resolved
        // colour int, so both forms are kept.
        val colorResource = palette.colorRes()
        val resolvedColor = ColorResolver.resolve(activity, colorResource)

        val toolbar: Toolbar = activity.findViewById(R.id.toolbar_appr)
        val navigationDrawable = toolbar.navigationIcon
        // The toolbar may have no navigation icon, and then only the tabs are tinted.
        navigationDrawable?.let {
            AppHelpers.tintDrawableRes(it, activity, colorResource)
        }

        val tabLayout = activity.findViewById<TabLayout>(R.id.tl_appr_tabs)
        tabLayout.setSelectedTabIndicatorColor(resolvedColor)

        val inactiveColor = ColorResolver.resolve(activity, R.color.tab_grey)
        // Unselected tab text is grey and the selected tab uses the palette colour, matching the
        // indicator.
        tabLayout.setTabTextColors(inactiveColor, resolvedColor)
    }
}
