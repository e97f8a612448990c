/*
 * Finishes the activity whenever this dialog callback runs, whatever dialog or action is passed.
 */
package app.cydador.navigation

import com.cydador.android.ui.cydador.view.CydadorViewActivity

internal class FinishActionListener(private val activity: CydadorViewActivity) : d3.g_2.f_2 {

    override fun a(dialog: d3.g_2, type: com.afollestad.materialdialogs.DialogAction) {

        activity.finish()
    }
}
