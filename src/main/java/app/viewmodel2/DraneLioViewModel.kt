/*
 * Holds three LiveData flags for the DraneLio screen. They are seeded to not loading, enabled and
 * visible, so observers get a value as soon as they subscribe. A nested factory builds the view
 * model from a LinkHost.
 */
package app.viewmodel2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.data.RxViewModel
import app.links.LinkHost

class DraneLioViewModel(linkHost: LinkHost)
    : RxViewModel(linkHost) {

    val isLoading: MutableLiveData<Boolean> = MutableLiveData()
    val isEnabled: MutableLiveData<Boolean> = MutableLiveData()
    val isVisible: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * The flags are set through value, which LiveData accepts only on the main thread, so the view
     * model must be created there.
     */
    init {
        isLoading.value = false
        isEnabled.value = true
        isVisible.value = true
    }

    class DraneLioViewModelFactory(val dependencies: LinkHost)
        : ViewModelProvider.Factory {

        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            // Ignores modelClass and always builds a DraneLioViewModel, so this factory
            // suits only that class.
            return DraneLioViewModel(dependencies) as T
        }

    }

}
