/*
 * Sends the label of the image at index 1 to onImageClick; the code throws if fewer than two
 * images exist or if that label is null.
 */
package app.posts.actions2

import android.view.View
import com.cydador.android.ui.posts.media.PostPhotosItemView

class PostPhotoClickListener(private val photosItemView: PostPhotosItemView) : View.OnClickListener {

    override fun onClick(view: View) {
        photosItemView.onImageClick?.invoke(photosItemView.images[1].label!!)
    }
}
