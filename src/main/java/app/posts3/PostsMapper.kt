/*
 * Turns each combined pair of feed options and query result into PostObservationState.Success.
 * Posts are sorted with PostsOrderComparator. When the options contain HideEventPosts, EVENT items
 * are dropped and eventsHidden is set on the view model.
 */
package app.posts3

import app.booking2.Booking
import app.event.ItemType
import app.posts3.PostsViewModel.PostObservationState
import app.query.Result
import forms.GroupOption
import forms.Record
import io.reactivex.functions.Function

internal class PostsMapper(
    private val viewModel: PostsViewModel
) : Function<Pair<Record, Result>, PostObservationState.Success> {
    override fun apply(
        t: Pair<Record, Result>
    ): PostObservationState.Success {
        // The flag is reset on every emission so it follows only the latest options; the reducer
        // reads it.
        viewModel.eventsHidden = false
        var items: List<Booking> = t.second.items.sortedWith(PostsOrderComparator(t))
        if (t.first.refs.orEmpty().contains(
                GroupOption.HideEventPosts
            )) {
            viewModel.eventsHidden = true
            items = items.filter {
                it.cabinClass != ItemType.EVENT
            }
        }
        return PostObservationState.Success(posts = Result(items, t.second.meta))
    }

}
