/*
 * Narrows a LoadedState to the items whose active is false, and a null list stays null. Any other
 * state passes through unchanged.
 */
package app.notifications3

import androidx.arch.core.util.Function
import com.cydador.android.ui.main.homefeed.notifications.NotificationsViewModel.NotificationsState

object UnreadOnlyMapper : Function<NotificationsState, NotificationsState> {
    override fun apply(input: NotificationsState): NotificationsState {
        return when (input) {
            is NotificationsState.LoadedState -> {
                // Builds a new LoadedState instead of changing the input.
                NotificationsState.LoadedState(
                    input.items?.filter { n -> !n.active }
                )
            }
            else -> input
        }
    }
}
