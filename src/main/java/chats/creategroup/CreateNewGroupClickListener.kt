/*
 * Dialog action creating a new group from members captured when the dialog was built, re-reading
 * the name field at click time.
 */
package chats.creategroup

import android.widget.EditText
import app.model7.Conversation
import com.vitastudent.my.R

class CreateNewGroupClickListener(private val fragment: CreateGroupFragment,
                                  private val members: ArrayList<Conversation>) : d3.g_2.f_2 {
    override fun a(dialog: d3.g_2, which: com.afollestad.materialdialogs.DialogAction) {
        val groupName = fragment.requireView().findViewById<EditText>(R.id.filteringName).text.toString().trim()
        fragment.viewModel.createGroup(members, groupName)
    }
}
