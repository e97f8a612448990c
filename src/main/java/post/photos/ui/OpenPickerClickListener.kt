/*
 * Forwards a click to the adapter's add callback, if one is set.
 */
package post.photos.ui

import android.view.View

class OpenPickerClickListener(val adapter: PhotoAdapter) : View.OnClickListener {

    override fun onClick(view: View) {
        adapter.onAddClick?.invoke()
    }

}
