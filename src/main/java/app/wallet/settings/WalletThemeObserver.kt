/*
 * Stores a new draft's palette on the wallet activity and tints the toolbar's navigation icon with
 * it.
 */
package app.wallet.settings

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import app.calendar.AppHelpers
import app.cards.draft.CardDraft
import com.cydador.android.ui.cydador.wallet.settings.CydadorWalletSettingsActivity
import com.vitastudent.my.R

class WalletThemeObserver(val activity: CydadorWalletSettingsActivity) : Observer<CardDraft> {

    override fun onChanged(draft: CardDraft?) {
        // Unlike the notifications theme observer, a null draft skips everything, leaving the
        // palette and the icon as they were.
        draft?.let {
            activity.palette = it.palette
            val toolbar = activity.findViewById<Toolbar>(R.id.toolbar_apws)
            toolbar.navigationIcon?.let { navigationIcon ->
                AppHelpers.tintDrawableRes(navigationIcon, activity, activity.palette.colorRes())
            }
        }
    }
}
