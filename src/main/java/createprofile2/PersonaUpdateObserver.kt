/*
 * On true, saves a draft of the name, description and media items through the profile view model;
 * on false, shows an error toast. Both outcomes end loading, and null does nothing.
 */
package createprofile2

import androidx.lifecycle.Observer
import com.vitastudent.my.R

internal class PersonaUpdateObserver<T>(private val fragment: CreateCydadorProfileFragment) : Observer<T> {
	override fun onChanged(o: T) {
		val updated = o as Boolean?
		if (updated == true) {
			with(fragment.viewModel) { fragment.profileViewModel().saveDraft(nameState.value, descriptionState.value, mediaItems.value.orEmpty()) }
			fragment.resetLoading()
		} else if (updated == false) {
			fragment.showToastRes(
				R.string.persona_update_generic_error,
				android.R.drawable.stat_notify_error
			)
			fragment.resetLoading()
		}
	}
}
