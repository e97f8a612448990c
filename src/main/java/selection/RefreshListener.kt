package selection

import com.cydador.android.core.ui.features.padoqselection.CydadorSelectionFragment
import dialogs.AlertDialog
import dialogs.DialogAction

/**
 * Refreshes the fragment whichever dialog button was pressed.
 */
class RefreshListener(
    private val fragment: CydadorSelectionFragment,
) : AlertDialog.DialogButtonListener {
    override fun onClick(
        dialog: AlertDialog,
        which: DialogAction,
    ) {
        CydadorSelectionFragment.launchCreateCydador(fragment)
    }
}
