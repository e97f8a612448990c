/*
 * Defers image binding until after layout: posted when the image card still has zero measured
 * width, so bindPostImage then sizes it from the card's real width.
 */
package app.postcomments

import android.view.View
import androidx.cardview.widget.CardView
import com.vitastudent.my.R.id
import model.parcel.ValueRange

class CardWidthRunnable(
    val view: View,
    val attachment: ValueRange,
    val item: PostCommentItem,
    holder: PostCommentItem.CommentViewHolder
) : Runnable {

    override fun run() {
        item.bindPostImage(view.findViewById<CardView>(id.cv_ipc_image), attachment)
    }
}
