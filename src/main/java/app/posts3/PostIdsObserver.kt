/*
 * Turns each navigation event into the PostsView's filter tags and reapplies the filter. ShowIds
 * uses its ids, ShowMessage a one-element set holding its text, and Close an empty set; null or
 * any other event throws NoWhenBranchMatchedException.
 */
package app.posts3

import com.cydador.android.ui.cydador.view.CydadorViewViewModel
import kotlin.NoWhenBranchMatchedException

internal class PostIdsObserver<T>(private val fragment: CydadorPostsFragment) : androidx.lifecycle.Observer<T> {
    override fun onChanged(state: T?) {
        fragment.binding!!.postsView.let {
            it.filterTags = when (val event = state as CydadorViewViewModel.NavigationEvent?) {
                is CydadorViewViewModel.NavigationEvent.ShowIds -> event.ids
                is CydadorViewViewModel.NavigationEvent.ShowMessage -> setOf(event.text)
                CydadorViewViewModel.NavigationEvent.Close -> emptySet()
                else -> throw NoWhenBranchMatchedException()
            }

            it.applyFilter()
        }
    }
}
