/*
 * Writes each emitted invite link into the activity's link text view; a null value clears the view
 * to empty text.
 */
package app.cydador.invite

import android.widget.TextView
import androidx.lifecycle.Observer
import com.cydador.android.ui.cydador.settings.invite.CydadorInviteMembersActivity
import com.vitastudent.my.R

class InviteLinkObserver(private val activity: CydadorInviteMembersActivity) : Observer<String> {

    override fun onChanged(t: String?) {
        activity.findViewById<TextView>(R.id.tv_apim_link).text = t ?: ""
    }

}
