package app.documents

import android.view.View

class DownloadClickListener(private val item: DocumentItem) : View.OnClickListener {
    override fun onClick(view: View) {
        // NOT_DOWNLOADED starts a download and IN_PROGRESS cancels it. Any other status is only
        // logged.
        when(item.downloadStatus) {
            DocumentItem.DownloadStatus.NOT_DOWNLOADED ->
                item.onDownloadClick(item.model)
            DocumentItem.DownloadStatus.IN_PROGRESS ->
                item.onCancelClick(item.model)
            else ->
                x00.a_2.a.g("Other download status received: ${item.downloadStatus}")
        }
    }
}
