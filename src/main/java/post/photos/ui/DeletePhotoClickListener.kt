/*
 * Passes the bound photo path to the adapter's delete callback on click.
 */
package post.photos.ui

import android.view.View

class DeletePhotoClickListener(val adapter: PhotoAdapter, val path: String) : View.OnClickListener {

    override fun onClick(view: View) {
        adapter.onPhotoDeleted?.invoke(path)
    }

}
