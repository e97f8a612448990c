/*
 * Finishes the picker with one tapped item through finishWithSingle; the fragment's host must be
 * MediaPickerActivity.
 */
package commentbar

import app.comment.gif.SelectedMedia
import com.cydador.android.core.ui.mediapicker.MediaPickerActivity

class ItemSelectedHandler(
    private val fragment: GalleryFragment
) : (SelectedMedia) -> Unit {

    override fun invoke(p1: SelectedMedia) {
        (fragment.activity as MediaPickerActivity).finishWithSingle(p1)
    }
}
