package app.documents

import android.view.View

class DownloadClickListener(private val item: DocumentItem) : View.OnClickListener {
    override fun onClick(view: View) {
        // NOT_DOWNLOADED starts a download, IN_PROGRESS cancels it and DOWNLOADED opens the file
        // (in the documents screen that holds the row).
        when(item.downloadStatus) {
            DocumentItem.DownloadStatus.NOT_DOWNLOADED ->
                item.onDownloadClick(item.model)
            DocumentItem.DownloadStatus.IN_PROGRESS ->
                item.onCancelClick(item.model)
            DocumentItem.DownloadStatus.DOWNLOADED ->
                OpenDocumentReference(androidx.fragment.app.FragmentManager.findFragment(view))(item.model)
            else ->
                x00.a_2.a.g("Other download status received: ${item.downloadStatus}")
        }
    }
}
