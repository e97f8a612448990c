package selection

import com.cydador.android.core.ui.features.padoqselection.CydadorSelectionFragment
import dialogs.AlertDialog
import com.afollestad.materialdialogs.DialogAction

/**
 * Continues the stored create-cydador progress: opens the create flow whichever dialog button
 * it is registered on.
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
