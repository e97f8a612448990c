/*
 * Opens the filtered post list for a search query, scoped to the origin of the post bound to the
 * view. The post must be non-null when this runs, since it is read with !!.
 */
package app.posts.actions

import com.cydador.android.ui.cydador.filter.filtered.FilteredPostListActivity
import com.cydador.android.ui.posts.PostView

class SearchFilterLauncher(
    val postView: PostView
) : (String) -> Unit {

    override fun invoke(query: String) {
        postView.run {
            launchIntent(FilteredPostListActivity.newIntent(
                context,
                FilteredPostListActivity.Args.Request(
                    source = FilteredPostListActivity.Source.Origin(post!!.origin),
                    query = query
                )
            ))
        }
    }
}
