/*
 * Resyncs the fragment's selection state whenever the otherItems list changes, passing the current
 * summary list size as the count.
 */
package app.requests.list

import androidx.lifecycle.Observer
import app.booking2.AccountRecord

class RequestsCountObserver(private val fragment: RequestsFragment) : Observer<List<AccountRecord>> {

    override fun onChanged(selectedRecipients: List<AccountRecord>?) {
        val recipients = fragment.viewModel.summaryItems.value
        // Before summaryItems has a value the count falls back to DEFAULT_POSITION, 0. With five
        // summary items it is 5.
        fragment.syncSelectionState(selectedRecipients, recipients?.size ?: RequestsFragment.DEFAULT_POSITION)
    }

}
