/*
 * Rebuilds the filter bar from the combined chat state and picks the empty or list view. Nothing
 * happens until both chats and users are present. Their ordering comes from a comparator built
 * from the state's timestamps and users.
 */
package app.chat.list

import androidx.lifecycle.Observer
import java.util.Date
import ui.filterbar.CaseInsensitiveNameComparator
import ui.filterbar.KeyIndexComparator
import ui.filterbar.RankByKeyComparator

class ChatsStateObserver(private val fragment: MessagingFragment) : Observer<ChatViewModel.ChatState> {
    override fun onChanged(state: ChatViewModel.ChatState?) {
        val chats = state?.items
        val users = state?.users

        // If either list is null, neither the view state nor the filter bar changes.
        if (chats != null && users != null) {
            if (chats.isNotEmpty()) {
               fragment.showState(MessagingFragment.USERS_RETURNED)
            } else {
               fragment.showState(MessagingFragment.DEFAULT_STATE)
            }

            // The three comparators are nested, and the state's timestamps must be non-null or
            // `!!` throws.
            val comparator =
                CaseInsensitiveNameComparator<Date>(KeyIndexComparator<Date>(
                    RankByKeyComparator(state!!.timestamps!!),
                    users
                ))
            val uniqueUsersSorted = qy.n_2.s0(chats, comparator)

            // The filter bar receives the result derived from the chats and the comparator.
            fragment.filterAdapter.setItems(uniqueUsersSorted)
        }
    }
}
