/*
 * Shows the unable-to-download document toast from a string resource each time its observed value
 * emits.
 */
package app.documents

import androidx.lifecycle.Observer
import app.cydador.creation.AppHelper
import com.vitastudent.my.R

class DownloadFailedObserver(private val fragment: CydadorDocumentsFragment) : Observer<Unit> {
    override fun onChanged(value: Unit) {
        AppHelper.showToastRes(
            fragment.requireContext(),
            R.string.core_cydador_settings_document_unable_download_document_message
        )
    }
}
