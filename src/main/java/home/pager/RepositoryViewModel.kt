package home.pager

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import resources.ResourceProvider

/** The padoq adverts screen's view model, made with the app's resources; the screen reads nothing from it. */
class RepositoryViewModel(val resources: ResourceProvider) : ViewModel() {

    class ViewModelFactory(private val resources: ResourceProvider) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = RepositoryViewModel(resources) as T
    }
}
