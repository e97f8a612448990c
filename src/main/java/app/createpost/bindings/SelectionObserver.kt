/*
 * Mirrors the selected set into the media adapter as strings and shows the attachment list when
 * the set has items.
 */
package app.createpost.bindings

import android.view.View
import androidx.lifecycle.Observer
import app.ui2.ViewUtils

internal class SelectionObserver(private val root: CreatePostFragment) : Observer<Set<*>> {
    override fun onChanged(definedSubmissions: Set<*>?) {
        root.mediaAdapter.replacePhotos(definedSubmissions.orEmpty().map { it.toString() })
        val attachmentsRecycler = root.binding.contentLayout.mediaRecycler
        // An empty set leaves the list's visibility unchanged. Only null hides it.
        if (!definedSubmissions.isNullOrEmpty()) {
            ViewUtils.show(attachmentsRecycler)
        } else if (definedSubmissions == null) {
            attachmentsRecycler.visibility = View.GONE
        }
    }
}
