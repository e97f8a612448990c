/*
 * Maps a LoadedState to a new LoadedState that keeps only active items; every other state is
 * passed through unchanged.
 */
package app.notifications3

import androidx.arch.core.util.Function as Function
import com.cydador.android.ui.main.homefeed.notifications.NotificationsViewModel

/**
 * Keeps only the notifications flagged as active when the state is loaded
 *
 */
internal object UnreadFilter : Function<NotificationsViewModel.NotificationsState, NotificationsViewModel.NotificationsState> {

    override fun apply(data: NotificationsViewModel.NotificationsState): NotificationsViewModel.NotificationsState =
            if (data is NotificationsViewModel.NotificationsState.LoadedState) {
                // For example, five items with two active give two. Null items stay null.
                NotificationsViewModel.NotificationsState.LoadedState(
                    data.items?.filter { it.active }
                )
            } else data

}
