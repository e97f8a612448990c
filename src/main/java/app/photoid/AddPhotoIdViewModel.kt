/*
 * Activity-scoped view model whose closeEvent is the signal the fragment sends after a successful
 * upload.
 */
package app.photoid

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.s_2
import app.data.RxViewModel
import app.links.LinkHost

internal class AddPhotoIdViewModel(context: LinkHost) : RxViewModel(context) {

    val closeEvent = s_2<Unit>()

    class AddPhotoIdViewModelFactory(private val context: LinkHost) :
        ViewModelProvider.Factory {

        // The model class is not checked, so this factory always builds AddPhotoIdViewModel and
        // relies on an unchecked cast to T.
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return AddPhotoIdViewModel(context) as T
        }
    }
}
