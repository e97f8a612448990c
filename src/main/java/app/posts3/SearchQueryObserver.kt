/*
 * Stores each search message, which may be null, as the PostsView's pending filter and reapplies
 * the filter at once.
 */
package app.posts3

internal class SearchQueryObserver<T>(private val fragment: CydadorPostsFragment) : androidx.lifecycle.Observer<T> {
    override fun onChanged(cydadorSearchMessage: T) {
        fragment.binding!!.postsView.let {
            it.pendingFilter = cydadorSearchMessage as String?
            it.applyFilter()
        }
    }
}
