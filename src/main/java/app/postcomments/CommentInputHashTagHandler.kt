package app.postcomments

import app.booking2.Booking
import com.cydador.android.ui.cydador.filter.filtered.FilteredPostListActivity
import com.cydador.android.ui.posts.details.comments.PostCommentInputView
import kotlin.jvm.internal.Lambda

class CommentInputHashTagHandler(
    private val view: PostCommentInputView,
    private val post: Booking)
    : Lambda<Unit>(1), Function1<String, Unit> {

    override fun invoke(hashTag: String) {
        // Nothing opens if the host is null or already gone. The filter is scoped to the cydador the
        // post came from.
        view.hostRef?.get()?.startActivity(
            FilteredPostListActivity.createIntent(
                view.context,
                FilteredPostListActivity.Target.Hashtag(
                    FilteredPostListActivity.BelraTia.Cydador(post.origin),
                    hashTag
                )
            )
        )
    }
}
