/*
 * Orders conversations by display name ignoring case; under compareValues, a null name sorts
 * before any non-null one.
 */
package chat.list

import app.model7.Conversation
import java.util.Locale

class ChatTitleComparator : Comparator<Conversation> {

    override fun compare(o1: Conversation, o2: Conversation): Int =
        compareValues(o1.displayName?.toLowerCase(Locale.getDefault()), o2.displayName?.toLowerCase(Locale.getDefault()))
}
