/*
 * Re-themes the guest summary activity whenever its event changes. It uses the event's palette, or
 * keeps the current summaryStyle when there is none. It then applies the resolved color to the
 * toolbar's navigation icon, the tab indicator and the selected tab's text.
 */
package eventsummary.guests

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import app.calendar.tintDrawableRes
import app.cards.draft.CardDraft
import app.color.ColorResolver
import com.google.android.material.tabs.TabLayout
import com.cydador.android.ui.posts.details.paymentrequest.summary.EventSummaryGuestsActivity
import com.vitastudent.my.R

class ToolbarColorObserver(
    private val activity: EventSummaryGuestsActivity
) : Observer<CardDraft> {

    override fun onChanged(postModel: CardDraft?) {
        with(activity) {
            val palette = postModel?.palette ?: summaryStyle
            summaryStyle = palette

            val themeColor = ColorResolver.resolve(this, palette.colorRes())

            val pb = findViewById<Toolbar>(R.id.toolbar_aesg)
            pb.navigationIcon?.let {
                it.tintDrawableRes(this, palette.colorRes())
            }
            findViewById<TabLayout>(R.id.tl_aesg_tabs).setSelectedTabIndicatorColor(themeColor)

            // Unselected tabs use tab_grey and the selected tab uses the palette color.
            findViewById<TabLayout>(R.id.tl_aesg_tabs).setTabTextColors(
                ColorResolver.resolve(
                    this,
                    R.color.tab_grey
                ), themeColor
            )
        }
    }
}
