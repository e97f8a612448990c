/*
 * Sends the label of the image at index 2 to onImageClick, which requires at least three images
 * and a non-null label.
 */
package app.posts.actions2

import android.view.View
import com.cydador.android.ui.posts.media.PostPhotosItemView

class PostPhotoSecondClickListener(private val photosItemView: PostPhotosItemView): View.OnClickListener {

    override fun onClick(view: View) {
        photosItemView.onImageClick?.invoke(photosItemView.images[2].label!!)
    }
}
