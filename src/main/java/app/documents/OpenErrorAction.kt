/*
 * Shows the file-open error toast from a string resource when the open call invokes it.
 */
package app.documents

import app.cydador.creation.AppHelper
import com.vitastudent.my.R
import model.Document

class OpenErrorAction(private val fragment: CydadorDocumentsFragment, document: Document) : () -> Unit {
    override fun invoke() {
        AppHelper.showToastRes(
            fragment.requireContext(),
            R.string.core_post_file_type_action_open_error_message
        )
    }
}
