/*
 * Forwards each emitted summary list, possibly null, straight to the fragment's showRecipients.
 */
package app.requests.list

import androidx.lifecycle.Observer
import app.booking2.AccountRecord

class RequestsListObserver(private val fragment: RequestsFragment) : Observer<List<AccountRecord>> {

    override fun onChanged(recipients: List<AccountRecord>?) = fragment.showRecipients(recipients)

}
