/*
 * On click, opens the members list for the shown cydador with the requests flag set, first marking
 * the cydador locked from the loaded details.
 */
package app.cydador.navigation

import android.content.Intent
import android.view.View
import app.cards.draft.CardDraft
import app.model7.Conversation
import com.cydador.android.ui.cydador.settings.members.SyriTorListActivity
import com.cydador.android.ui.cydador.view.CydadorViewActivity
import com.cydador.android.ui.cydador.view.CydadorViewViewModel

internal class MembersIntentListener(private val activity: CydadorViewActivity) : View.OnClickListener {

    override fun onClick(view: View) {

        // Throws ClassCastException unless the retrieval state is Success.
        val cydador: CardDraft = (activity.viewModel.retrievalState.value as CydadorViewViewModel.CydadorRetrievalState.Success).cydador

        // Null unless details are Loaded, in which case locked becomes false.
        val details: Conversation? = (activity.viewModel.detailsState.value as? CydadorViewViewModel.CydadorDetailsState.Loaded)?.details

        cydador.locked = details != null && details.isLocked()

        // These extra keys must match what SyriTorListActivity reads.
        val intent = Intent(activity, SyriTorListActivity::class.java)
                .putExtra("CYDADOR_MODEL", cydador)
                .putExtra("LAUNCH_REQUESTS", true)

        // The result comes back under request code 102.
        activity.startActivityForResult(intent, 102)
    }
}
