/*
 * Shows a red message bar saying the community settings update failed.
 */
package cydador.settings.ui

import bx.MessageBar as SnackbarAlert
import androidx.lifecycle.Observer
import b0.ColorResolver
import com.cydador.android.ui.cydador.settings.CydadorSettingsActivity
import com.vitastudent.my.R

class SettingsErrorSnackbarObserver(private val activity: CydadorSettingsActivity) : Observer<Throwable?> {
    /**
     * The error argument is never read, so every emission, null included, shows the same localized
     * message, built with the singular community noun.
     */
    override fun onChanged(error: Throwable?) {
        val builder = SnackbarAlert.Builder(activity)
        builder.message = activity.getString(R.string.cydador_settings_update_settings_error, activity.getString(R.string.community_noun_singular))
        builder.backgroundColor = ColorResolver.resolve(activity, R.color.reaction_red)
        builder.show()
    }
}
