/*
 * Dialog button callback that passes the captured text, uri and attachment to
 * PostCommentInputView.submit with true; the values are those captured when this listener was
 * built.
 */
package app.postcomments

import android.net.Uri
import app.file.FilePair
import com.cydador.android.ui.posts.details.comments.PostCommentInputView

class CommentSubmitConfirmListener(
    private val onConfirmed: PostCommentInputView,
    private val text: String?,
    private val uri: Uri?,
    private val pendingAttachment: FilePair?)
    : d3.g_2.f_2 {

    override fun a(dialog: d3.g_2?, action: com.afollestad.materialdialogs.DialogAction?) {
        PostCommentInputView.submit(onConfirmed, text, uri, pendingAttachment, true)
    }

}
