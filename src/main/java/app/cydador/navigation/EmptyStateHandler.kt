package app.cydador.navigation

import android.view.View
import com.cydador.android.ui.cydador.view.CydadorViewActivity
import com.cydador.android.ui.cydador.view.CydadorViewViewModel

class EmptyStateHandler(val activity: CydadorViewActivity, val configHolder: ae.a_2<CarouselTextItem>, val showEmpty: Boolean) : (View, zd.c_2<CarouselTextItem>, CarouselTextItem, Int) -> Boolean {

    override fun invoke(view: View, adapter: zd.c_2<CarouselTextItem>, item: CarouselTextItem, position: Int): Boolean {
        val itemAdapter = configHolder.j()
        val selectExtension = itemAdapter?.n?.getOrDefault(he.a_2::class.java, null) as he.a_2<*>?
        val filteredUsers = if (itemAdapter != null && selectExtension != null) selectExtension.p() else emptySet()

        // With nothing selected, Close is always sent; the tab reset and empty-view hiding happen
        // only when showEmpty.
        if (filteredUsers.isEmpty()) {
            if (showEmpty) {
                activity.selectTab(0)
                activity.binding.emptyView.visibility = View.GONE
            }
            activity.viewModel.mutableNavigation.l(CydadorViewViewModel.NavigationEvent.Close)
        }
        // Always reports the click as handled.
        return true
    }
}
