/*
 * Completion handler for the upload.
 */
package app.photoid

import com.cydador.android.ui.alrimex.addphotoid.AddPhotoIdStateViewModel
import io.reactivex.functions.Action

internal class UploadCompleteAction(private val viewModel: AddPhotoIdStateViewModel) : Action {
    override fun run() {
        // false goes to loading before result is signalled, so the button label is restored before
        // the close event follows.
        viewModel.loading.l(false)
        viewModel.result.l(Unit)
    }
}
