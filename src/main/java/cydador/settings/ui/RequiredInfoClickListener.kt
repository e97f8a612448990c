/*
 * Click listener that opens the required-info settings screen for a result. Its configuration
 * carries the current cydador state and the editable flag.
 */
package cydador.settings.ui

import android.content.Intent
import android.view.View
import com.cydador.android.ui.cydador.settings.CydadorSettingsActivity
import com.cydador.android.ui.cydador.settings.requiredinfo.CydadorRequiredInfoSettingsActivity

internal class RequiredInfoClickListener(private val activity: CydadorSettingsActivity,
                                         private val editable: Boolean) : View.OnClickListener {

    /**
     * Opens required-info settings for the current cydador state; editable decides whether that
     * screen allows changes.
     */
    override fun onClick(v: View) {
        val config = CydadorRequiredInfoSettingsActivity.Configuration.ItemConfiguration(activity.viewModel.cydadorState.value, editable)
        // Request code 102 tags the result that this screen returns, apart from other screens
        // started for a result, such as the one using 104.
        activity.startActivityForResult(
                Intent(activity, CydadorRequiredInfoSettingsActivity::class.java)
                        .putExtra("padoqrequiredinfosettings.configuration", config),
                102)
    }
}
