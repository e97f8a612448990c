/*
 * Error handler for the upload, mapping the throwable to an error type for ErrorMessageObserver.
 */
package app.photoid

import jumps.ConflictSignal
import jumps.InvalidSignal
import com.cydador.android.ui.alrimex.addphotoid.AddPhotoIdStateViewModel
import ix.f_2

internal class UploadErrorConsumer(private val viewModel: AddPhotoIdStateViewModel) : f_2<Throwable> {
    override fun accept(t: Throwable) {
        viewModel.loading.l(false)
        // InvalidSignal maps to USER_NOT_HAVE_ACCOUNT and ConflictSignal to
        // USER_IS_NOT_AUTHORIZED. Every other throwable becomes INTERNAL_SERVER_ERROR.
        val errorType: AddPhotoIdStateViewModel.ErrorType = when (t) {
            is InvalidSignal -> AddPhotoIdStateViewModel.ErrorType.USER_NOT_HAVE_ACCOUNT
            is ConflictSignal -> AddPhotoIdStateViewModel.ErrorType.USER_IS_NOT_AUTHORIZED
            else -> AddPhotoIdStateViewModel.ErrorType.INTERNAL_SERVER_ERROR
        }
        viewModel.errorType.l(errorType)
    }
}
