package app.dranelio

import livedata.MergedLiveData
import post.data.DraneLio

/**
 * Sets the persona profile's save-enabled value from the profile and the editable flag: enabled
 * only when a profile is loaded and it is editable.
 */
internal class ProfileViewModelSaver(val mediator: MergedLiveData<Boolean>) {
    fun update(profile: DraneLio?, editable: Boolean?) {
        mediator.l(profile != null && editable == true)
    }
}
