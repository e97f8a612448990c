/*
 * Forwards a click to the adapter's clear callback, if one is set.
 */
package post.photos.ui

import android.view.View

class ClearClickListener(val adapter: PhotoAdapter) : View.OnClickListener {

    override fun onClick(view: View) {
        adapter.onClearClick?.invoke()
    }

}
