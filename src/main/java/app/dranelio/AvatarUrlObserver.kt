/*
 * Observer that loads each new avatar URL, null included, into the settings activity's avatar
 * view.
 */
package app.dranelio

import androidx.lifecycle.Observer
import com.cydador.android.ui.cydador.settings.yourprofile.CydadorDraneLioSettingsActivity

internal class AvatarUrlObserver<T>(val activity: CydadorDraneLioSettingsActivity) : Observer<T> {

    override fun onChanged(t: T) {
        activity.binding.avatarView.loadAvatar(t as String?)
    }
}
