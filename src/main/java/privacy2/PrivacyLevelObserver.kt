/*
 * On each draft change, takes the draft's palette when it has one and uses it to tint the toolbar
 * navigation icon and both switches.
 */
package privacy2

import androidx.lifecycle.Observer
import app.calendar.AppHelpers
import app.cards.draft.CardDraft
import app.drawer.DrawerUtils
import com.cydador.android.ui.cydador.settings.privacy.CydadorPrivacyEditActivity
import com.vitastudent.my.R

internal class PrivacyLevelObserver<T>(activity: CydadorPrivacyEditActivity) :
    Observer<T> {

    private val activity: CydadorPrivacyEditActivity = activity

    override fun onChanged(t: T) {
        val cydador = t as CardDraft?
        activity.palette = cydador?.palette ?: activity.palette
        // Skipped when the toolbar has no navigation icon.
        activity.binding.toolbar.navigationIcon?.let {
            AppHelpers.tintDrawableRes(
                it,
                activity,
                activity.palette.colorRes()
            )
        }
        // Each switch is tinted from disabled_grey together with the current palette.
        DrawerUtils.tintSwitch(
            activity.binding.approvalSwitch,
            R.color.disabled_grey,
            activity.palette
        )
        DrawerUtils.tintSwitch(
            activity.binding.privacySwitch,
            R.color.disabled_grey,
            activity.palette
        )
    }
}
