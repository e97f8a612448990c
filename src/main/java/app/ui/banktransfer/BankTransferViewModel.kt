/*
 * Declares a view model with no members of its own, built on RxViewModel, and a factory that
 * supplies its LinkHost.
 */
package app.ui.banktransfer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.links.LinkHost
import app.data.RxViewModel

internal class BankTransferViewModel(
    repository: LinkHost,
) : RxViewModel(repository) {

    class BankTransferViewModelFactory(
        private val repository: LinkHost,
    ) : ViewModelProvider.Factory {

        /**
         * Ignores modelClass; because the cast is unchecked, every requested type receives a
         * BankTransferViewModel.
         */
        override fun <T : ViewModel> create(
            modelClass: Class<T>,
        ): T = BankTransferViewModel(repository) as T
    }
}
