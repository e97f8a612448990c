/*
 * Dialog button callback that passes the captured text, uri and attachment to
 * PostCommentInputView.submit with false as the last argument; CommentSubmitConfirmListener
 * differs only in passing true.
 */
package app.postcomments

import android.net.Uri
import app.file.FilePair
import com.cydador.android.ui.posts.details.comments.PostCommentInputView

class CommentSubmitCancelListener(
    private val onDismissed: PostCommentInputView,
    private val text: String?,
    private val uri: Uri?,
    private val pendingAttachment: FilePair?)
    : d3.g_2.f_2 {

    override fun a(dialog: d3.g_2?, action: com.afollestad.materialdialogs.DialogAction?) {
        PostCommentInputView.submit(onDismissed, text, uri, pendingAttachment, false)
    }

}
