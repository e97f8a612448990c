/*
 * Shows the notifications from the view model's emptyState and, after the base view is set up,
 * installs a handler on the adapter that asks for confirmation before a notification is deleted.
 * Confirming hands the notification's model to DeleteConfirmListener together with this fragment,
 * so that listener can reach the fragment's view model.
 */
package app.notifications3

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import com.cydador.android.ui.main.homefeed.notifications.NotificationsViewModel
import com.vitastudent.my.R
import dialogs.MaterialDialog

/**
 * A fragment responsible to handle long click on notification in order to delete it
 *
 */
class DeletableNotificationsFragment : NotificationsFragment() {

    companion object {
        const val defaultPosition = 0
    }

    override fun getUiState(): LiveData<NotificationsViewModel.NotificationsState> = viewModel.emptyState

    override fun onViewCleared() {
        // do nothing yet
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The handler takes the model from a SimpleNotificationItem or else casts the item to
        // NotificationItem, which throws for any other item type. It shows a confirmation dialog
        // and returns true.
        adapter.s = { _, _, item, position ->
            val model = (item as? SimpleNotificationItem)?.model ?: (item as NotificationItem).model
            MaterialDialog.AlertDialogBuilder(requireContext())
                .content(R.string.notification_deletion_confirmation)
                .positiveText(R.string.core_delete)
                .onPositive(
                    DeleteConfirmListener(this, model)
                ).positiveColorRes(R.color.primaryTextColor).negativeText(R.string.core_cancel)
                .show()
            true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
