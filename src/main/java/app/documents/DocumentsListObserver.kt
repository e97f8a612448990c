/*
 * Reacts to the documents list: null is ignored, an empty list shows the title view, and a
 * non-empty list hides it and hands the list to the item adapter.
 */
package app.documents

import android.view.View
import androidx.lifecycle.Observer
import model.Document

class DocumentsListObserver(private val fragment: CydadorDocumentsFragment) : Observer<List<Document>?> {
    override fun onChanged(documents: List<Document>?) {
        if (documents != null) {
            if (documents.isEmpty()) {
                fragment.binding!!.titleView.visibility = View.VISIBLE
            } else {
                fragment.binding!!.titleView.visibility = View.GONE
                val adapter = fragment.itemAdapter
                adapter.u(adapter.p(documents), true, null)
            }
        }
    }
}
