/*
 * Mirrors the interest state onto two switches kept opposite: Cleared checks the broadcast switch,
 * and any other state, null included, checks the classic one.
 */
package app.creation.switchmaps

import androidx.lifecycle.Observer
import forms.ChatState

class CheckedStateObserver(
    private val owner: CreateCydadorDetailsFragment
) : Observer<ChatState> {
    override fun onChanged(interestStatus: ChatState?) {
        val useInterests = interestStatus != ChatState.Cleared

        owner.binding!!.content.cbtsCpdfClassic.isChecked = useInterests
        owner.binding!!.content.cbtsCpdfBroadcast.isChecked = !useInterests
    }
}
