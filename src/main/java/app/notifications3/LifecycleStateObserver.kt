/*
 * Watches view model lifecycle events for the notifications fragment; on Pausing it only touches
 * the fragment's text builder, and other events are ignored.
 */
package app.notifications3

import androidx.lifecycle.Observer
import com.cydador.android.ui.main.homefeed.notifications.NotificationsViewModel
import java.util.Objects

class LifecycleStateObserver<T>(private val fragment: NotificationsFragment) :
    Observer<Any> {

    override fun onChanged(t: Any) {
        val event = t as NotificationsViewModel.LifecycleEvent
        Objects.requireNonNull(fragment)

        when (event) {
            NotificationsViewModel.LifecycleEvent.Pausing -> {
                Objects.requireNonNull(fragment.textBuilder)
            }
            else -> {
            }
        }
    }
}
