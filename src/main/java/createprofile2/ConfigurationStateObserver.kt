/*
 * Re-applies the form when the avatar configuration changes, using the playlist held in the given
 * LiveData; applyConfiguration acts only once both are present.
 */
package createprofile2

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.booking2.Playlist

internal class ConfigurationStateObserver<T>(private val viewModel: CydadorProfileInfoViewModel, private val data: LiveData<Playlist?>) : Observer<T> {
	override fun onChanged(o: T) {
		CydadorProfileInfoViewModel.applyConfiguration(viewModel, data.value, o as CydadorProfileInfoViewModel.ConfigurationState?)
	}
}
