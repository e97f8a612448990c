/*
 * Reapplies the tile filter when a community retrieval succeeds. The community's settings go to
 * applyFilter together with the details from sharedData when it holds a Loaded state, and with
 * null details when it does not. A state that is not Success, or one with no community or
 * settings, leaves the filter untouched.
 */
package app.cydador.tilemenu

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.cydador.android.ui.cydador.view.CydadorViewViewModel.CydadorDetailsState.Loaded
import com.cydador.android.ui.cydador.view.CydadorViewViewModel.CydadorRetrievalState as CommunityRetrievalState
import com.cydador.android.ui.cydador.view.CydadorViewViewModel.CydadorRetrievalState.Success

class LeaveStateObserver(private val handler: TileFilterFunction,
                         data: LiveData<*>,
                         private val sharedData: LiveData<*>): Observer<CommunityRetrievalState?> {

    override fun onChanged(state: CommunityRetrievalState?) {
        (state as? Success)?.community?.settings?.let { settings ->
            (sharedData.value as? Loaded)?.let {
                handler.applyFilter(settings, it.details)
            } ?: handler.applyFilter(settings, null)
        }
    }
}
