/*
 * Tab listener that, on selection, posts a ShowMessage navigation event carrying the tab's text;
 * reselection and unselection do nothing.
 */
package app.cydador.navigation

import com.google.android.material.tabs.TabLayout
import com.cydador.android.ui.cydador.view.CydadorViewActivity
import com.cydador.android.ui.cydador.view.CydadorViewViewModel
import app.cards.draft.CardDraft

class TabSelectionListener(val activity: CydadorViewActivity, post: CardDraft?) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab or null text becomes the string "null" through Kotlin's nullable toString.
        activity.viewModel.mutableNavigation.l(CydadorViewViewModel.NavigationEvent.ShowMessage(tab?.text.toString()))
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }
}
