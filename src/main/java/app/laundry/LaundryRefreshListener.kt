/*
 * Reloads appliances through the activity's view model when called back, ignoring the dialog and
 * the action that was pressed.
 */
package app.laundry

import com.cydador.android.features.maintenance.actions.laundry.LaundryActivity
import com.afollestad.materialdialogs.DialogAction
import d3.g_2

class LaundryRefreshListener(private val activity: LaundryActivity) :
    g_2.f_2 {
    override fun a(dialog: g_2, action: DialogAction) {
        activity.viewModel.loadAppliances()
    }
}
