/*
 * Toggles a clicked member in selectedMembers by subtitle, refreshes the participants label, then
 * flips and redraws matching adapter rows.
 */
package chats.creategroup

import android.widget.TextView
import com.vitastudent.my.R
import groupmembers.GroupMemberSelectModel

class MemberClickHandler(private val fragment: CreateGroupFragment) : (MultiCheckMember) -> Unit {
    override fun invoke(member: MultiCheckMember) {

        // An absent key adds and a present key removes; a null subtitle makes !! throw.
        if(fragment.selectedMembers[member.subtitle] == null)
        {
            fragment.selectedMembers[member.subtitle!!] =
                    CreateGroupFragment.SelectedParticipant(member.name, member.photoUrl)

            fragment.requireView().findViewById<TextView>(R.id.participantsText).text = fragment.participantsLabel()
        }
        else {
            fragment.selectedMembers.remove(member.subtitle!!)

            fragment.requireView().findViewById<TextView>(R.id.participantsText).text = fragment.participantsLabel()
        }


        // Every holder with this subtitle flips selected; notifyItemChanged is skipped when the
        // looked-up position is -1.
        fragment.adapter.o
                .filterIsInstance<GroupMemberSelectModel.MemberHolder>()
                .filter { it.member.subtitle == member.subtitle }
                .forEach { item ->
                    item.member.selected = !item.member.selected
                    fragment.adapter.n(item).takeIf { it != -1 }?.let {
                        fragment.adapter.notifyItemChanged(it, null)
                    }
                }
    }
}
