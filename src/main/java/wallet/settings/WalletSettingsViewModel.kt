/*
 * Holds the wallet settings state in three s_2 holders: a message, the active card route and the
 * bank account form data. Handlers fill these through l, and observers update the screen from
 * them. The nested factory builds the view model from the same three dependencies.
 */
package wallet.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.s_2
import app.data.RxViewModel
import usecase.PostActionsConverter
import app.billing.StoreHolder
import app.links.LinkHost
import app.booking2.FormData
import app.booking2.Route

class WalletSettingsViewModel internal constructor(
    dependency: LinkHost,
    internal val interactor: StoreHolder,
    val cardInteractor: PostActionsConverter
) : RxViewModel(dependency) {

    val message = s_2<String>()

    val cardData = s_2<Route>()
    val bankAccountData = s_2<FormData>()

    /**
     * Internal constructor, so only code in this module can build the factory.
     */
    class ViewModelFactory internal constructor(
        val dependency: LinkHost,
        internal val interactor: StoreHolder,
        val cardInteractor: PostActionsConverter
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Always builds a WalletSettingsViewModel whatever modelClass asks for. The cast to T
            // is unchecked because of erasure, so a wrong class fails only where the caller uses
            // the result.
            return WalletSettingsViewModel(
                dependency, interactor, cardInteractor
            ) as T
        }
    }
}
