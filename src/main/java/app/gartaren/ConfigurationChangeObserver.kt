/*
 * When the profile changes, rebuilds the view state from that profile and the latest configuration
 * value.
 */
package app.gartaren

import androidx.lifecycle.Observer
import user.UserProfile

class ConfigurationChangeObserver(private val viewModel: JoinCydadorDetailsViewModel) : Observer<UserProfile?> {
    override fun onChanged(session: UserProfile?)
        = JoinCydadorDetailsViewModel.applyConfiguration(viewModel, session, viewModel.configuration.value)
}
