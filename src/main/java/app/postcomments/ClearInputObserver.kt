/*
 * Clears the selected image in the activity's comment input view each time a non-null Unit is
 * emitted; a null emission is ignored and changes nothing.
 */
package app.postcomments

import androidx.lifecycle.Observer
import com.cydador.android.ui.posts.details.comments.PostCommentInputView
import com.cydador.android.ui.posts.details.comments.PostCommentsActivity
import com.vitastudent.my.R.id

class ClearInputObserver(val activity: PostCommentsActivity) : Observer<kotlin.Unit> {
    override fun onChanged(value: kotlin.Unit?) {
        if (value != null) {
            activity.findViewById<PostCommentInputView>(id.pciv_apc_comment_input)
                .clearSelectedImage()
        }
    }
}
