/*
 * Dialog action that reloads the view model's current cydador, ignoring the dialog and action
 * passed in.
 */
package app.cydador.navigation

import com.cydador.android.ui.cydador.view.CydadorViewActivity

internal class ResetSelectionAction(private val activity: CydadorViewActivity) :
        Function2<d3.g_2, com.afollestad.materialdialogs.DialogAction, Unit> {

    override fun invoke(dialog: d3.g_2, action: com.afollestad.materialdialogs.DialogAction) {

        // A null result from get() also skips the reload.
        activity.viewModel.run {

            // Nothing reloads while currentCydador is null.
            currentCydador?.get()?.let { loadCydador(it) }
        }
    }
}
