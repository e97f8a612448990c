/*
 * Shows a toast with the unable-to-delete document message, filled in with the singular community
 * noun, each time its observed value emits.
 */
package app.documents

import androidx.lifecycle.Observer
import app.cydador.creation.AppHelper
import com.vitastudent.my.R

class DeleteErrorObserver(private val fragment: CydadorDocumentsFragment) : Observer<Unit> {
    override fun onChanged(value: Unit) {
        AppHelper.showToast(
            fragment.requireContext(),
            fragment.getString(
                R.string.core_cydador_settings_document_unable_delete_document_message,
                fragment.getString(R.string.community_noun_singular)
            )
        )
    }
}
