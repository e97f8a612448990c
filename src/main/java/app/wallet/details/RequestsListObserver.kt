package app.wallet.details

import androidx.lifecycle.Observer
import app.booking2.Booking

class RequestsListObserver<T>(val fragment: WalletRequestsFragment) : Observer<T> {

    override fun onChanged(value: T) {
        // Unchecked cast; a null value reaches showRecipients as null.
        val list = value as List<Booking>?
        fragment.showRecipients(list)
    }
}
