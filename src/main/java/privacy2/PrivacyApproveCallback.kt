/*
 * When the approve button is pressed, uploads a feedback entry that asks for a public privacy
 * level for the current draft. It moves the approval events to a progress state first. The failure
 * handler or the change request action then sets the outcome.
 */
package privacy2

import app.model14.SupportType
import app.model14.Visibility
import com.cydador.android.ui.cydador.settings.privacy.CydadorPrivacyEditActivity
import d3.AlertDialog
import com.afollestad.materialdialogs.DialogAction
import ex.SchedulerProvider
import ey.Schedulers
import extensions.subscribeCompletableBy

internal class PrivacyApproveCallback(activity: CydadorPrivacyEditActivity) :
    AlertDialog.DialogButtonListener {

    private val activity: CydadorPrivacyEditActivity = activity

    override fun onClick(
        dialog: AlertDialog,
        button: DialogAction,
    ) {
        val repository = activity.viewModel
        // Skips the request while the progress dialog state is already active, so repeated taps do
        // not send it twice.
        if (repository.approvalEvents.value?.showDialog != true) {
            repository.approvalEvents.value =
                PrivacyEditViewModel.ApprovalState(
                    showDialog = true
                )
            // The upload runs on the io scheduler, and results come back on the main scheduler so
            // the handlers can set LiveData values and touch views.
            val disposable = repository.repository.preferences
                .uploadAttendees(
                    SupportType.FEEDBACK,
                    "Update Groupspace Privacy",
                    "Groupspace Id: " + repository.cydadorLiveData.value!!.author + "\n" + "Privacy Level: " + Visibility.PUBLIC
                )
                .subscribeOn(Schedulers.io)
                .observeOn(SchedulerProvider.main())
                .subscribeCompletableBy(
                    PrivacyRequestFailureHandler(repository),
                    PrivacyChangeRequestAction(repository)
                )
            // Added to the view model's disposables so that it is cleared along with them.
            repository.disposables.add(disposable)
        }
    }
}
