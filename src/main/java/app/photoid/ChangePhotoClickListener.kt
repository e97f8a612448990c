/*
 * Reopens the photo source chooser for the fragment held by the preview observer.
 */
package app.photoid

import android.view.View

internal class ChangePhotoClickListener(private val observer: PhotoUrlObserver<*>) : View.OnClickListener {
    override fun onClick(v: View) {
        showPhotoSourceDialog(observer.fragment)
    }
}
