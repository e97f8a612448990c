package app.postcomments

import com.cydador.android.ui.cydador.filter.filtered.FilteredPostListActivity
import com.cydador.android.ui.posts.details.comments.PostCommentsListView

/**
 * Opens the posts of the list's cydador filtered by the tapped hashtag.
 */
class HashTagSelectedHandler(
    private val view: PostCommentsListView)
    : (String) -> Unit {

    override fun invoke(hashTag: String) {
        // The activity is held weakly; if it is gone the tap is dropped.
        val activity = view.fragmentRef?.get() ?: return

        // The filter is scoped to the cydador of the list.
        val configuration = FilteredPostListActivity.Target.Hashtag(
            FilteredPostListActivity.BelraTia.Cydador(view.listConfig),
            hashTag
        )
        val intent = FilteredPostListActivity.createIntent(view.context,configuration)
        activity.startActivity(intent)
    }

}
