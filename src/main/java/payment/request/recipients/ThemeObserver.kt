/*
 * Applies a palette to the details screen. A null draft or palette keeps the current
 * activity.palette, and the chosen palette is written back to the activity. The value from b_2.b
 * for the palette's colour resource colours the amount text, the tab indicator and the selected
 * tab text. Unselected tabs use tab_grey. The back icon is tinted only when the toolbar has one,
 * and all five action buttons receive the palette through applyPalette.
 */
package payment.request.recipients

import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import app.cards.draft.CardDraft
import app.calendar.AppHelpers
import b0.b_2
import com.google.android.material.tabs.TabLayout
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton
import com.cydador.android.ui.cydador.wallet.requests.details.PaymentRequestDetailsActivity
import com.vitastudent.my.R

class ThemeObserver<T>(val activity: PaymentRequestDetailsActivity) : Observer<CardDraft> {
    override fun onChanged(t: CardDraft?) {
        // With a null draft, the current palette is simply reapplied.
        val theme = t?.palette ?: activity.palette
        activity.palette = theme
        val accentTint = b_2.b(activity, theme.colorRes())
        val backNavigationIcon = activity.findViewById<Toolbar>(R.id.toolbar_aprd).navigationIcon
        // A toolbar without a navigation icon is skipped here rather than failing.
        if (backNavigationIcon != null) {
            AppHelpers.tintDrawableRes(backNavigationIcon, activity, theme.colorRes())
        }
        activity.findViewById<TextView>(R.id.tv_aprd_amount).setTextColor(accentTint)
        activity.findViewById<TabLayout>(R.id.tl_aprd_tabs).setSelectedTabIndicatorColor(accentTint)
        // The first argument colours unselected tabs and the second colours the selected tab.
        activity.findViewById<TabLayout>(R.id.tl_aprd_tabs).setTabTextColors(b_2.b(activity, R.color.tab_grey), accentTint)
        activity.findViewById<PaletteSolidGradientButton>(R.id.btn_aprd_move_to_paid).applyPalette(theme)
        activity.findViewById<PaletteSolidGradientButton>(R.id.btn_aprd_send_reminder).applyPalette(theme)
        activity.findViewById<PaletteSolidGradientButton>(R.id.btn_aprd_send_refund).applyPalette(theme)
        activity.findViewById<PaletteSolidGradientButton>(R.id.btn_aprd_resend_payment_request).applyPalette(theme)
        activity.findViewById<PaletteSolidGradientButton>(R.id.btn_aprd_view_required_info).applyPalette(theme)
    }
}
