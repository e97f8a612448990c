/*
 * Handles clicks for three targets, chosen by the constructor that ran. An info item runs its
 * onClick action. A comment input opens the media picker from its host activity, carrying the
 * current comment text. A photo view hands the first image's label to its image-click callback.
 */
package app.ui

import android.app.ActivityOptions
import android.view.View
import com.cydador.android.core.ui.mediapicker.MediaPickerActivity
import com.cydador.android.core.ui.edittext.UnfocusableEditText
import com.cydador.android.shared.ui.InfoItemBelowValueArrowedView
import com.cydador.android.ui.posts.details.comments.PostCommentInputView
import com.cydador.android.ui.posts.media.PostPhotosItemView
import com.vitastudent.my.R
import app.comment.gif.MediaRestrictions

class PostClickHandler2 : View.OnClickListener {

    val type: Int
    val target: Any

    constructor(target: InfoItemBelowValueArrowedView) {
        type = 0
        this.target = target
    }

    constructor(target: PostCommentInputView) {
        type = 1
        this.target = target
    }

    constructor(view: PostPhotosItemView) {
        type = 2
        this.target = view
    }

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val view = target as InfoItemBelowValueArrowedView
                val action = view.onClick
                action?.invoke()
            }
            1 -> {
                val view = target as PostCommentInputView
                // Nothing happens if there is no host reference or it no longer yields a host.
                if (view.hostRef != null) {
                    val host = view.hostRef!!.get()
                    host?.let {
                        val commentInput = view.findCachedView(R.id.uet_lpci_comment_input) as UnfocusableEditText
                        val intent = MediaPickerActivity.createIntent(
                                view.context,
                                view.palette,
                                commentInput.text.toString(),
                                mediaRestrictions = MediaRestrictions())
                        // The result comes back to the host under request code 1243, so the host's
                        // result handling must check that same code. The options bundle asks for a
                        // scene transition started from the host.
                        host.startActivityForResult(intent, 1243, ActivityOptions.makeSceneTransitionAnimation(host).toBundle())
                    }
                }
            }
            else -> {
                val view = target as PostPhotosItemView
                val imageClickAction = view.onImageClick
                // This needs at least one image, and the first one must have a non-null label.
                imageClickAction?.invoke((view.images[0]).label!!)
            }
        }
    }

}
