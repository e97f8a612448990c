package app.postcomments

import com.cydador.android.ui.cydador.filter.filtered.FilteredPostListActivity
import com.cydador.android.ui.posts.details.comments.PostCommentsListView
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to hashTagSelected on the view; the view passed here is the receiver read back
 * in invoke.
 */
class HashTagSelectedHandler(
    view: PostCommentsListView)
    : FunctionReferenceImpl(1,view,PostCommentsListView::class.java,"hashTagSelected","hashTagSelected(Ljava/lang/String;)V",0),
    Function1<String, Unit> {

    override fun invoke(hashTag: String) {
        val view = this.receiver as PostCommentsListView
        // The activity is held weakly; if it is gone the tap is dropped.
        val activity = view.activityWeakReference?.get() ?: return

        // The filter is scoped to the cydador given by view.postRef.
        val configuration = FilteredPostListActivity.Configuration.HashTag(
            FilteredPostListActivity.Scope.Cydador(view.postRef),
            hashTag
        )
        val intent = FilteredPostListActivity.createIntent(view.context,configuration)
        activity.startActivity(intent)
    }

}
