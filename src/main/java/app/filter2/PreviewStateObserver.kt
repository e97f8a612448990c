/*
 * While posts are refreshing, the posts view switches to preview summaries, and tapping a post
 * opens the post preview screen. Other states leave the tap handler and the mode as they were.
 */
package app.filter2

import android.content.Intent
import androidx.lifecycle.Observer
import app.calendar.ModelConverters
import app.model6.Contact
import com.cydador.android.ui.cydador.filter.filtered.FilteredPostListActivity
import com.cydador.android.ui.cydador.filter.filtered.FilteredPostListViewModel.PostsState
import com.cydador.android.ui.cydador.filter.filtered.FilteredPostListViewModel.PostsState.RefreshingPostsState
import com.cydador.android.ui.posts.PostsView

class PreviewStateObserver(val activity: FilteredPostListActivity) : Observer<PostsState?> {
    override fun onChanged(value: PostsState?) {
        if (value is RefreshingPostsState) {
            // Each tap builds a Contact from the item's origin id, its own id and its language,
            // and sends it as the preview configuration extra on an intent passed through
            // ModelConverters.withPackage.
            activity.binding.postsView.openPostDetails = { item ->
                val configuration = Contact(item.origin.id, item.id, item.language)
                activity.startActivity(ModelConverters.withPackage(Intent("action.launch.postpreview"), activity).putExtra("arg.postpreview.configuration", configuration))
            }
            activity.binding.postsView.mode = PostsView.SummaryStyle.PREVIEW_SUMMARY
        }
    }
}
