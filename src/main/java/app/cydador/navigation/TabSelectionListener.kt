package app.cydador.navigation

import com.google.android.material.tabs.TabLayout
import com.cydador.android.ui.cydador.view.CydadorViewActivity
import com.cydador.android.ui.cydador.view.CydadorViewViewModel
import app.cards.draft.CardDraft

class TabSelectionListener(val activity: CydadorViewActivity, post: CardDraft?) : TabLayout.d_2 {

    override fun b(tab: TabLayout.g_2?) {
        // A null tab still sends a message, with the text "null".
        activity.viewModel.mutableNavigation.l(CydadorViewViewModel.NavigationEvent.ShowMessage(tab?.b.toString()))
    }

    override fun a(tab: TabLayout.g_2?) {
    }

    override fun c(tab: TabLayout.g_2?) {
    }
}
