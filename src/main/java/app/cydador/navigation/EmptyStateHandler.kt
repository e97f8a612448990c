/*
 * Click handler for carousel text items that reads the selection held by configHolder's
 * FastAdapter. When nothing is selected it posts a Close navigation event. When showEmpty is set,
 * it first selects tab 0 and hides the empty view. A non-empty selection changes nothing.
 */
package app.cydador.navigation

import android.view.View
import com.cydador.android.ui.cydador.view.CydadorViewActivity
import com.cydador.android.ui.cydador.view.CydadorViewViewModel
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.select.SelectExtension

class EmptyStateHandler(val activity: CydadorViewActivity, val configHolder: ItemAdapter<CarouselTextItem>, val showEmpty: Boolean) : (View, IAdapter<CarouselTextItem>, CarouselTextItem, Int) -> Boolean {

    override fun invoke(view: View, adapter: IAdapter<CarouselTextItem>, item: CarouselTextItem, position: Int): Boolean {
        val itemAdapter = configHolder.fastAdapter
        val selectExtension = itemAdapter?.getExtension<SelectExtension<CarouselTextItem>>(SelectExtension::class.java)
        // A missing FastAdapter or SelectExtension counts as an empty selection, so the click then
        // leads to Close.
        val filteredUsers = if (itemAdapter != null && selectExtension != null) selectExtension.selectedItems else emptySet()

        if (filteredUsers.isEmpty()) {
            if (showEmpty) {
                activity.selectTab(0)
                activity.binding.emptyView.visibility = View.GONE
            }
            activity.viewModel.mutableNavigation.l(CydadorViewViewModel.NavigationEvent.Close)
        }
        // Every click is reported as handled, whatever the selection.
        return true
    }
}
