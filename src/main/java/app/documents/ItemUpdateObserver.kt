/*
 * Applies a published (position, document) update in place by copying note and revision onto the
 * model of the adapter item at that position, then rebinding that item's download status.
 */
package app.documents

import androidx.lifecycle.Observer
import model.Document

class ItemUpdateObserver(private val fragment: CydadorDocumentsFragment) : Observer<Pair<Int, Document>> {
    override fun onChanged(e: Pair<Int, Document>?) {
        if (e != null) {
            // The position was computed by indexOf when the update was published.
            val item = fragment.itemAdapter.e(e.first)
            val document = item.model
            val update = e.second
            document.note = update.note
            document.revision = update.revision
            item.bindDownloadStatus(item.boundView, document)
        }
    }
}
