package selection

import com.cydador.android.core.ui.features.padoqselection.CydadorSelectionFragment
import dialogs.AlertDialog
import com.afollestad.materialdialogs.DialogAction
import schedulers.Schedulers
import tasks.RunnableTask

/**
 * Runs the view model's task on a background scheduler when the dialog button is pressed.
 */
class LoadSelectionListener(
    private val fragment: CydadorSelectionFragment,
) : AlertDialog.DialogButtonListener {
    override fun onClick(
        dialog: AlertDialog,
        which: DialogAction,
    ) {
        val viewModel = fragment.viewModel
        // Runs RefreshRunnable on the io scheduler, then NotifyRunnable on success or ErrorLogger
        // on failure. The subscription is held in the view model's disposables.
        viewModel.disposables.add(
            RunnableTask(RefreshRunnable(viewModel))
                .subscribeOn(Schedulers.io)
                .subscribe(NotifyRunnable(viewModel), ErrorLogger),
        )
    }
}
