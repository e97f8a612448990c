/*
 * Applies the activity's palette to the notifications toolbar's navigation icon and to the
 * notifications switch, taking the palette from a new draft when one arrives.
 */
package app.notifications.settings

import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import app.calendar.AppHelpers
import app.cards.draft.CardDraft
import app.drawer.tintSwitch
import com.cydador.android.ui.cydador.settings.notifications.CydadorNotificationsSettingsActivity
import com.vitastudent.my.R

class NotificationsThemeObserver(val activity: CydadorNotificationsSettingsActivity) :
    Observer<CardDraft> {

    override fun onChanged(draft: CardDraft?) {
        activity.run {
            // A null draft keeps the current palette, and the tinting below still runs with it.
            draft?.let { palette = it.palette }
            val toolbar = findViewById<Toolbar>(R.id.toolbar_apns)
            // A toolbar without a navigation icon skips this tint.
            toolbar.navigationIcon?.let { navigationIcon ->
                AppHelpers.tintDrawableRes(navigationIcon, this, palette.colorRes())
            }
            tintSwitch(
                findViewById<SwitchCompat>(R.id.switch_apns_switch_off_notifications),
                R.color.disabled_grey,
                palette
            )
        }
    }
}
