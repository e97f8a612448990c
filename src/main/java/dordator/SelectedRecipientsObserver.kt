/*
 * Replaces the member list contents with each observed AccountRecord list after passing it through
 * intercept. It then refreshes the selection display so the checks match the new rows.
 */
package dordator

import androidx.lifecycle.Observer
import app.booking2.AccountRecord
import com.cydador.android.ui.recipients.RecipientsSelectionActivity

class SelectedRecipientsObserver<T>(private val activity: RecipientsSelectionActivity) :
    Observer<T> {

    override fun onChanged(t: T) {
        val recipients = t as ArrayList<AccountRecord>
        activity.memberList.setInternal(activity.memberList.intercept(recipients.toMutableList()), true, null)
        activity.refreshSelection()
    }
}
