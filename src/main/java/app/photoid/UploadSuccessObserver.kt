/*
 * On a successful upload, signals closeEvent on the activity-scoped shared view model.
 */
package app.photoid

import androidx.lifecycle.Observer

internal class UploadSuccessObserver<T>(private val fragment: AddPhotoIdFragment) : Observer<T> {
    override fun onChanged(t: T) {
        fragment.sharedViewModel.closeEvent.l(Unit)
    }
}
