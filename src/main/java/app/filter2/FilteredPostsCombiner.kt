/*
 * Combines the latest posts state and filter event into the value held by stateHolder, and both
 * filter observers call reduce. When posts arrive while a conversation is loaded, the items are
 * narrowed and tagged with that conversation; any other event passes through unchanged.
 */
package app.filter2

import app.booking2.Booking
import com.cydador.android.ui.cydador.filter.filtered.FilteredPostListViewModel.FilterEvent
import com.cydador.android.ui.cydador.filter.filtered.FilteredPostListViewModel.FilterEvent.PostsEvent
import com.cydador.android.ui.cydador.filter.filtered.FilteredPostListViewModel.PostsState
import com.cydador.android.ui.cydador.filter.filtered.FilteredPostListViewModel.PostsState.LoadedPostsState

class FilteredPostsCombiner(val stateHolder: ou.a_2<FilterEvent>) : (PostsState?, FilterEvent?) -> Unit {
    fun reduce(old: PostsState?, new: FilterEvent?) {
        var target = new
        // A null on either side leaves the holder untouched.
        if (target != null && old != null) {
            if (target is PostsEvent && old is LoadedPostsState) {
                val conversation = old.conversation
                val bookings = target.result.items
                // Keep active items and the ones belonging to the loaded conversation
                val remaining = ArrayList<Booking>()
                for (booking in bookings) {
                    // With conversation id "X", an inactive booking with code "X" is kept, and an
                    // inactive one with code "Y" is dropped.
                    if (booking.active || booking.confirmationCode == conversation.id) {
                        remaining.add(booking)
                    }
                }
                target = PostsEvent(conversation, target.result.copy(items = remaining))
            }
            // Equality is checked with equals, so a value equal to the held one is not passed to l
            // again.
            if (stateHolder.d() == target) {
                return
            }
            stateHolder.l(target)
        }
    }

    override fun invoke(old: PostsState?, new: FilterEvent?) {
        reduce(old, new)
    }

}
