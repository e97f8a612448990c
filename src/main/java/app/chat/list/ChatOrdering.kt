package app.chat.list

import attachment.Task2
import java.util.Comparator

class ChatOrdering {
    // Orders chats by their last update, newest first
    companion object DATE_COMPARATOR : Comparator<Task2> {
        /**
         * rhs is compared against lhs, so newer dates come first. A null date on either side makes the pair
         * compare as equal.
         */
        override fun compare(lhs: Task2, rhs: Task2): Int =
            lhs.info!!.createdAt?.let { rhs.info!!.createdAt?.compareTo(it) } ?: 0
    }
}
