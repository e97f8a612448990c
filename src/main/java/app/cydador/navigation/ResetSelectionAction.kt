package app.cydador.navigation

import com.cydador.android.ui.cydador.view.CydadorViewActivity

internal class ResetSelectionAction(private val activity: CydadorViewActivity) :
        Function2<d3.g_2, d3.b_2, Unit> {

    override fun invoke(dialog: d3.g_2, action: d3.b_2) {

        activity.viewModel.run {

            // Nothing reloads while currentCydador is null.
            currentCydador?.get()?.let { loadCydador(it) }
        }
    }
}
