/*
 * Dialog button callback that ignores which dialog and action fired and simply asks the held
 * activity to refresh.
 */
package app.synodex

import com.cydador.android.ui.synodex.SynoDexActivity

/**
 * Dialog callback that refreshes the activity
 *
 */
class ActivityRefreshListener(
    private val activity: SynoDexActivity
) : d3.g_2.f_2 {
    override fun a(
        dialog: d3.g_2,
        action: com.afollestad.materialdialogs.DialogAction
    ) {
        activity.refresh()
    }
}
