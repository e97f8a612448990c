package app.notifications3

import androidx.lifecycle.LiveData
import com.cydador.android.ui.main.homefeed.notifications.NotificationsViewModel

/**
 * A fragment listing the notifications of [NotificationsViewModel.contentState]
 *
 */
class ReadNotificationsFragment : NotificationsFragment() {

    /**
     * Shows contentState, while DeletableNotificationsFragment shows emptyState.
     */
    override fun getUiState(): LiveData<NotificationsViewModel.NotificationsState> = viewModel.contentState

    /**
     * Nothing is held here, so there is nothing to release.
     */
    override fun onViewCleared() {
        // do nothing yet
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
