package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.data.RxViewModel
import app.links.LinkHost

/**
 * The padoq payments onboarding's view model: it holds the screen's context and its subscriptions,
 * and no state of its own.
 */
class DependencyViewModel(linkHost: LinkHost) : RxViewModel(linkHost) {

    class DependencyViewModelFactory(val linkHost: LinkHost) : ViewModelProvider.Factory {
        // The factory ignores modelClass and always returns a DependencyViewModel.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>) = DependencyViewModel(linkHost) as T
    }
}
