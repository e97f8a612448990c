/*
 * Handles a picked file uri by working out a file name and showing a confirm dialog tinted with
 * the fragment's default filter. Confirming runs DownloadDocumentAction with the same uri. The
 * fragment property is public so that action can reach the view model.
 */
package app.documents

import android.database.Cursor
import android.net.Uri
import com.vitastudent.my.R

class PickDocumentAction(val fragment: CydadorDocumentsFragment) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        val title =
            fragment.requireContext().getString(R.string.core_cydador_settings_document_upload_dialog_title)
        val fileHelper = fragment.getPicker()
        var fileName: String? = null
        // Only content uris are queried for the _display_name column; other schemes go straight to
        // the path fallback.
        if (uri.scheme == "content") {
            val cursor: Cursor? = fileHelper.fragment.requireContext().contentResolver.query(uri, null, null, null, null)
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    fileName = cursor.getString(cursor.getColumnIndex("_display_name"))
                }
            } finally {
                // The finally block closes the cursor even if reading the column throws.
                cursor?.close()
            }
        }
        // Without a display name, fall back to the last segment of the path
        if (fileName == null) {
            val path = uri.path
            fileName = path
            // The path is assumed non-null here, e.g. /a/b/report.pdf yields report.pdf, and a
            // path with no slash is used whole.
            val slash = path!!.lastIndexOf('/')
            if (slash != -1) {
                fileName = path.substring(slash + 1)
            }
        }
        val msg = fragment.requireContext().getString(
            R.string.core_cydador_settings_document_upload_dialog_message,
            fileName, fragment.getString(R.string.community_noun_singular)
        )
        val ok =
            fragment.requireContext().getString(R.string.core_cydador_settings_document_upload_dialog_action)
        val cancel = fragment.requireContext().getString(R.string.core_cancel)
        val onOkClick = DownloadDocumentAction(this, uri)
        fragment.showOptionsDialog(
            title,
            msg,
            ok,
            cancel,
            onOkClick,
            appColor = fragment.defaultFilter
        )
    }
}
