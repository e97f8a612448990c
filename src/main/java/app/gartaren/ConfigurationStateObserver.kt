/*
 * Counterpart of ConfigurationChangeObserver: a new configuration state is passed to
 * applyConfiguration with the current profile value, so whichever source updates last triggers the
 * rebuild.
 */
package app.gartaren

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import user.UserProfile

class ConfigurationStateObserver(
    private val viewModel: JoinCydadorDetailsViewModel,
    private val sessionLive: LiveData<UserProfile>
) : Observer<JoinCydadorDetailsViewModel.ConfigurationState> {
    override fun onChanged(configuration: JoinCydadorDetailsViewModel.ConfigurationState?)
        = JoinCydadorDetailsViewModel.applyConfiguration(viewModel, sessionLive.value, configuration)
}
