/*
 * Puts the comments list into its LOADING state when true arrives. False changes nothing, so
 * whatever load state is shown stays as it was.
 */
package app.postcomments

import androidx.lifecycle.Observer
import com.cydador.android.ui.posts.details.comments.PostCommentsActivity
import com.cydador.android.ui.posts.details.comments.PostCommentsListView
import com.vitastudent.my.R

class CommentsLoadingObserver(private val activity: PostCommentsActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) activity.findViewById<PostCommentsListView>(R.id.pclv_apc_comments)
            .showLoadState(PostCommentsListView.LoadState.LOADING)
    }
}
