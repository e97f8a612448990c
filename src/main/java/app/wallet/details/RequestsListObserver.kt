/*
 * On each change, casts the value to a record list and hands it to the fragment to display.
 */
package app.wallet.details

import androidx.lifecycle.Observer
import app.booking2.AccountRecord

class RequestsListObserver<T>(val fragment: WalletRequestsFragment) : Observer<T> {

    override fun onChanged(value: T) {
        val list = value as List<AccountRecord>?
        fragment.showRecipients(list)
    }
}
