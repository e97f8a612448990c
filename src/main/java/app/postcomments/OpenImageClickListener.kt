/*
 * Click listener that opens the full-screen image viewer for one comment attachment, using the
 * attachment's label as the single list entry.
 */
package app.postcomments

import android.view.View
import app.mapper.Mappers
import com.cydador.android.core.ui.fullscreen.ImageFullScreenViewActivity
import model.parcel.ValueRange

class OpenImageClickListener(
    val container: View,
    val attachment: ValueRange,
    item: PostCommentItem,
    holder: PostCommentItem.CommentViewHolder
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Index 0 selects that only entry; the intent is started from the container's context.
        val intent = ImageFullScreenViewActivity.newIntent(
            container.context,
            Mappers.arrayListOf(attachment.label),
            0
        )
        container.context.startActivity(intent)
    }
}
