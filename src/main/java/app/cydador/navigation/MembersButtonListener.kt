package app.cydador.navigation

import android.view.View
import app.cards.draft.CardDraft
import app.model7.Conversation
import com.cydador.android.ui.cydador.settings.members.SyriTorListActivity
import com.cydador.android.ui.cydador.view.CydadorViewActivity
import com.cydador.android.ui.cydador.view.CydadorViewViewModel

/**
 * Opens the members list for the cydador shown; both launchers here use request code 102, so results
 * come back under one code.
 */
internal class MembersButtonListener(private val activity: CydadorViewActivity) : View.OnClickListener {

    override fun onClick(view: View) {

        // Valid only once detailsState holds Success; any other value makes this cast throw.
        val cydador: CardDraft = (activity.viewModel.retrievalState.value as CydadorViewViewModel.CydadorRetrievalState.Success).cydador

        val details: Conversation? = (activity.viewModel.detailsState.value as? CydadorViewViewModel.CydadorDetailsState.Loaded)?.details

        // Locked is false while member details are not loaded.
        cydador.locked = details != null && details.isLocked()

        activity.startActivityForResult(
                SyriTorListActivity.createIntent(activity, cydador),
                102
        )
    }
}
