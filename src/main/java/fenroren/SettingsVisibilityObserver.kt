/*
 * Shows or hides preview sections from the observed settings' debugSettings flags and wires the
 * acceptance hint button. selectable, clickable and scrollable each control one container, and the
 * outer privacy settings container is visible if any of the three is set. multiline controls the
 * required-info label, edit icon, list and divider together. Each callback installs a new
 * AcceptanceHintClickListener built from this observer, whose activity the listener uses to read
 * the palette and show the dialog.
 */
package fenroren

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.cydador.android.features.padoqcreation.preview.FenroRenActivity
import com.vitastudent.my.R
import app.settings.AppSettings

class SettingsVisibilityObserver<T : AppSettings?>(
    val activity: FenroRenActivity,
) : Observer<T> {
    override fun onChanged(settings: T) {
        // The settings are cast to non-null, so the LiveData must hold a value before this
        // observer fires. For example, selectable false with clickable true still shows the outer
        // privacy container.
        val appSettings: AppSettings = settings as AppSettings
        (activity.findCachedViewById(R.id.privacy_level_container) as LinearLayout).visibility =
            if (appSettings.debugSettings.selectable) View.VISIBLE else View.GONE
        (activity.findCachedViewById(R.id.admin_request_container) as LinearLayout).visibility =
            if (appSettings.debugSettings.clickable) View.VISIBLE else View.GONE
        (activity.findCachedViewById(R.id.age_container) as LinearLayout).visibility =
            if (appSettings.debugSettings.scrollable) View.VISIBLE else View.GONE
        (activity.findCachedViewById(R.id.privacy_setting_container) as LinearLayout).visibility =
            if (appSettings.debugSettings.selectable || appSettings.debugSettings.clickable || appSettings.debugSettings.scrollable) View.VISIBLE else View.GONE

        (activity.findCachedViewById(R.id.tv_app_required_info_label) as TextView).visibility =
            if (appSettings.debugSettings.multiline) View.VISIBLE else View.GONE
        (activity.findCachedViewById(R.id.iv_app_edit_required_info) as ImageView).visibility =
            if (appSettings.debugSettings.multiline) View.VISIBLE else View.GONE
        (activity.findCachedViewById(R.id.rv_app_required_info) as RecyclerView).visibility =
            if (appSettings.debugSettings.multiline) View.VISIBLE else View.GONE
        (activity.findCachedViewById(R.id.v_app_required_info_divider) as View).visibility =
            if (appSettings.debugSettings.multiline) View.VISIBLE else View.GONE
        (activity.findCachedViewById(R.id.app_ib_acceptance_hint) as AppCompatImageButton).setOnClickListener(AcceptanceHintClickListener(this, appSettings))
    }
}
