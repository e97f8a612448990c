/*
 * On each change, casts the value to a record list and passes it, with the pending-item count, to
 * the fragment's selection sync.
 */
package app.wallet.details

import androidx.lifecycle.Observer
import app.booking2.AccountRecord

class RequestsCountObserver<T>(val fragment: WalletRequestsFragment) : Observer<T> {

    override fun onChanged(value: T) {
        val list = value as List<AccountRecord>?
        val pendingItems = fragment.viewModel.pendingItems.value
        fragment.syncSelectionState(list, pendingItems?.size ?: 0)
    }
}
