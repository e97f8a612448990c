/*
 * On each details change, reads the shared data's current value and acts only when it is a Success
 * carrying community settings. It then passes those settings to the filter together with the
 * loaded details, or with null when the state is not Loaded, in which case the filter sets
 * nothing.
 */
package app.cydador.tilemenu

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.cydador.android.ui.cydador.view.CydadorViewViewModel.CydadorDetailsState as CommunityDetailsState
import com.cydador.android.ui.cydador.view.CydadorViewViewModel.CydadorDetailsState.Loaded
import com.cydador.android.ui.cydador.view.CydadorViewViewModel.CydadorRetrievalState.Success

class TileStateObserver2(private val handler: TileFilterFunction,
                         private val sharedData: LiveData<*>,
                         data: LiveData<*>): Observer<CommunityDetailsState?> {

    override fun onChanged(state: CommunityDetailsState?) {
        (sharedData.value as? Success)?.community?.settings?.let { settings ->
            (state as? Loaded)?.let {
                handler.applyFilter(settings, it.details)
            } ?: handler.applyFilter(settings, null)
        }
    }
}
