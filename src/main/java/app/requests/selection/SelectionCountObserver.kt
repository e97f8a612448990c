/*
 * On each chosenItems change, passes that list and the selectedReplies size, 0 when null, to
 * syncSelectionState.
 */
package app.requests.selection

import androidx.lifecycle.Observer
import app.booking2.AccountRecord

class SelectionCountObserver(
    val fragment: RequestsFragment
) : Observer<List<AccountRecord>> {
    override fun onChanged(t: List<AccountRecord>?) {
        fragment.syncSelectionState(
            t,
            fragment.viewModel.selectedReplies.value?.size ?: 0
        )
    }
}
