package app.chat

import app.model6.Identity
import attachment.Task2
import java.util.Locale

/**
 * Orders the members picked for a chat: those already in the chat first, then by name with case
 * ignored. Sorting with it is stable, so equal members keep the picker's order.
 */
class MemberComparator(chat: Task2) : Comparator<Identity> {
    private val inChat = HasMemberPredicate(chat)

    override fun compare(o1: Identity, o2: Identity): Int {
        val byMembership = compareValues(!inChat(o1), !inChat(o2))
        return if (byMembership != 0) byMembership
        else compareValues(o1.name?.lowercase(Locale.getDefault()), o2.name?.lowercase(Locale.getDefault()))
    }
}
