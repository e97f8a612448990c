/*
 * Passes each search text, which may be null, to the member list's item filter.
 */
package dordator

import com.cydador.android.ui.recipients.RecipientsSelectionActivity

class SearchTextFilter(private val activity: RecipientsSelectionActivity) : (String?) -> Unit {

    override fun invoke(it: String?) {
        activity.memberList.itemFilter.filter(it)
    }
}
