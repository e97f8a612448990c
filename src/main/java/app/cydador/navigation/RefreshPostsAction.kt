/*
 * Dialog action that ignores its dialog and action arguments and asks the view model to sync
 * details.
 */
package app.cydador.navigation

import com.cydador.android.ui.cydador.view.CydadorViewActivity

internal class RefreshPostsAction(
    private val activity: CydadorViewActivity
) : Function2<d3.g_2, com.afollestad.materialdialogs.DialogAction, Unit> {

    override fun invoke(
        dialog: d3.g_2,
        action: com.afollestad.materialdialogs.DialogAction
    ) {

        activity.viewModel.syncDetails()
    }
}
