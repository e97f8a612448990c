/*
 * Observer that switches the settings screen's avatar between editable and read-only on each
 * Boolean value. With that switch it also controls whether tapping the avatar opens avatar
 * selection.
 */
package app.dranelio

import android.content.Intent
import androidx.lifecycle.Observer
import com.cydador.android.core.AvatarType
import com.cydador.android.ui.cydador.settings.yourprofile.CydadorDraneLioSettingsActivity
import app.calendar.forApp
import app.model6.AvatarSelectionConfiguration

internal class EditableObserver<T>(
    val activity: CydadorDraneLioSettingsActivity
) : Observer<T> {

    override fun onChanged(t: T) {
        val editable = t as Boolean
        activity.binding.avatarView.editable = editable

        if (editable) {
            activity.binding.avatarView.setOnClickListener {
                val configuration = AvatarSelectionConfiguration(activity.imageRequest, AvatarType.PERSONA)
                // The selection result comes back to the activity's onActivityResult tagged with
                // request code 100.
                activity.startActivityForResult(
                    Intent("action.launch.avatarselection").forApp(activity)
                        .putExtra("arg.avatarselection.configuration", configuration),
                    100
                )
            }
        } else {
            // With the listener cleared, taps on a read-only avatar do nothing.
            activity.binding.avatarView.setOnClickListener(null)
        }
    }
}
