/*
 * For each non-null Task2 from existingGroupState, shows a dialog offering to open that group or
 * create a new one.
 */
package chats.creategroup

import androidx.lifecycle.Observer
import attachment.Task2
import com.vitastudent.my.R

class ExistingGroupObserver(private val fragment: CreateGroupFragment) : Observer<Task2?> {
    override fun onChanged(t: Task2?) {
        if (t != null) {
            // Snapshot taken now; later row clicks don't change the members a new group gets.
            val selectedMembers = fragment.selectedParticipants()
            d3.g_2.a_2(fragment.requireContext()).also {
                it.b(R.string.feature_chats_already_group_chat_with_members)
                it.n(R.string.feature_chats_create_new_group_chat)
                it.u = CreateNewGroupClickListener(fragment, selectedMembers)
            }.l(R.string.feature_chats_open_exist_grpup_chat).also {
                it.v = OpenExistingGroupListener(fragment, t)
            }.o()
        }
    }
}
