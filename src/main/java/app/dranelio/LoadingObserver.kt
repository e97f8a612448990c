/*
 * Observer that drives the avatar view's loading indicator, treating a null value as false.
 */
package app.dranelio

import androidx.lifecycle.Observer
import com.cydador.android.ui.cydador.settings.yourprofile.CydadorDraneLioSettingsActivity

internal class LoadingObserver<T>(
    val activity: CydadorDraneLioSettingsActivity
) : Observer<T> {

    override fun onChanged(t: T) {
        activity.binding.avatarView.setLoading((t as Boolean?) == true)
    }
}
