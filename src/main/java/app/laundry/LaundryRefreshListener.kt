package app.laundry

import com.cydador.android.features.maintenance.actions.laundry.LaundryActivity
import d3.b_2
import d3.g_2

class LaundryRefreshListener(private val activity: LaundryActivity) :
    g_2.f_2 {
    /**
     * Ignores both arguments and reloads appliances through the activity's LaundryViewModel.
     */
    override fun a(dialog: g_2, action: b_2) {
        activity.viewModel.loadAppliances()
    }
}
