/*
 * Holds the invite link text and the invite-sent flag shared by the members fragment and its
 * observers. Its factory builds it from the LinkHost created in injectComponent.
 */
package app.landerix

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.links.LinkHost
import app.data.RxViewModel

class MembersViewModel(context: LinkHost) : RxViewModel(context) {

    val linkText = MutableLiveData<String>()

    /**
     * Starts false, so observers first see the unsent state.
     */
    val inviteSent = MutableLiveData<Boolean>().also {
        it.value = false
    }

    class MembersViewModelFactory(val context: LinkHost) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>) = MembersViewModel(context) as T
    }
}
