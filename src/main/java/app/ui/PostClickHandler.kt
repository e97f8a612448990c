/*
 * Routes clicks to one of three targets, chosen by the constructor that ran. A checkbox target has
 * its state flipped and then its own click listener called. A comment input either submits its
 * text and attachments directly or, for admins, first opens a dialog whose confirm and cancel
 * listeners get the same captured values. A photo grid target hands one image label to its
 * image-click callback.
 */
package app.ui

import android.view.View
import app.postcomments.CommentSubmitCancelListener
import app.postcomments.CommentSubmitConfirmListener
import com.cydador.android.core.ui.edittext.UnfocusableEditText
import com.cydador.android.shared.ui.HighlightCheckbox
import com.cydador.android.ui.posts.details.comments.PostCommentInputView
import com.cydador.android.ui.posts.media.PostPhotosItemView
import com.vitastudent.my.R

class PostClickHandler : View.OnClickListener {

    /**
     * Only the constructors set this, to 0, 1 or 2, so the else branch in onClick only ever
     * handles photo targets.
     */
    val type: Int
    val target: Any

    constructor(checkbox: HighlightCheckbox) {
        type = 0
        target = checkbox
    }

    constructor(target: PostCommentInputView) {
        type = 1
        this.target = target
    }

    constructor(target: PostPhotosItemView) {
        type = 2
        this.target = target
    }

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val checkbox = target as HighlightCheckbox
                // The state is flipped before the listener runs, so the listener sees the new
                // checked value.
                checkbox.checked = !checkbox.checked
                checkbox.clickListener?.onClick(checkbox)
            }
            1 -> {
                val postCommentInputView = target as PostCommentInputView
                val edit = (postCommentInputView.findCachedView(R.id.uet_lpci_comment_input) as UnfocusableEditText).text
                var content: CharSequence? = null
                if (edit != null) {
                    content = iz.l_2.Z(edit)
                }
                (postCommentInputView.findCachedView(R.id.uet_lpci_comment_input) as UnfocusableEditText).clearFocus()
                // Nothing happens unless there is text that iz.h_2.r does not flag, or an image,
                // or other media. For example, empty text with no attachment just returns.
                if ((content != null && !iz.h_2.r(content)) || postCommentInputView.selectedImageUri != null || postCommentInputView.selectedMedia != null) {
                    var commentStr: String? = null
                    // commentStr stays null when the text is flagged, so an image-only comment
                    // carries no text.
                    if (content != null && !iz.h_2.r(content)) commentStr = content.toString()
                    if (postCommentInputView.currentUserAdmin) {
                        // The attachments are read now, at click time, so both dialog listeners
                        // work on the values that existed when the button was pressed.
                        val imageUri = postCommentInputView.selectedImageUri
                        val media = postCommentInputView.selectedMedia
                        val builder = d3.g_2.a_2(postCommentInputView.context)
                        builder.p(R.string.post_comments_role_dialog_title)
                        builder.b(R.string.post_comments_role_dialog_message)
                        builder.m(postCommentInputView.palette.colorRes())
                        builder.k(postCommentInputView.palette.colorRes())
                        // The two role options are the l and n actions. The confirm listener on v
                        // and the cancel listener on u both get the same comment, image and media,
                        // so each choice can submit the same payload.
                        val actionBuilder = builder.l(R.string.post_comments_role_dialog_action_admin)
                        actionBuilder.n(R.string.post_comments_role_dialog_action_member)
                        actionBuilder.g = com.afollestad.materialdialogs.GravityEnum.CENTER
                        actionBuilder.v = CommentSubmitConfirmListener(postCommentInputView, commentStr, imageUri, media)
                        actionBuilder.u = CommentSubmitCancelListener(postCommentInputView, commentStr, imageUri, media)
                        // o is called only after every option and listener has been set on the
                        // builder.
                        actionBuilder.o()
                    } else {
                        // Non-admins skip the dialog and submit at once, with false as the final
                        // argument.
                        PostCommentInputView.submit(postCommentInputView, commentStr, postCommentInputView.selectedImageUri, postCommentInputView.selectedMedia, false)
                    }
                }
            }
            else -> {
                val view = target as PostPhotosItemView
                val imageClickAction = view.onImageClick
                // The index is 3 when there are more than three images and 2 otherwise; for
                // example, five images give index 3 and three images give index 2. This needs at
                // least three images and a non-null label at that index.
                imageClickAction?.invoke(view.images[if (view.images.size > 3) 3 else 2].label!!)
            }
        }
    }

}
