/*
 * Re-applies the profile form when the loaded playlist changes, pairing it with the current avatar
 * configuration state.
 */
package createprofile2

import androidx.lifecycle.Observer
import app.booking2.Playlist

internal class ConfigurationObserver<T>(private val viewModel: CydadorProfileInfoViewModel) : Observer<T> {
	override fun onChanged(o: T) {
		CydadorProfileInfoViewModel.applyConfiguration(viewModel, o as Playlist?, viewModel.avatarConfigLiveData.value)
	}
}
