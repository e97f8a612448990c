/*
 * Opens the media picker so the user can choose a single image, with videos disabled, for the
 * avatar. Any avatar URL already held in the creation view model is passed along.
 */
package app.edit.maininfo

import android.view.View
import app.category.ColorPalette
import app.comment.gif.MediaRestrictions
import com.cydador.android.core.ui.mediapicker.MediaPickerActivity

internal class MediaPickerClickListener(
    private val fragment: CreationFragment,
    private val source: ColorPalette
) : View.OnClickListener {

    override fun onClick(view: View) {
        val context = fragment.requireContext()
        val viewModel = fragment.creationViewModel
        // A present avatar URL is sent as a one-element set. When there is none, an empty set is
        // sent.
        val set = if (viewModel.avatarUrl.d() == null) emptySet<String>() else setOf(viewModel.avatarUrl.d()!!)
        // Request code 734 comes back with the result in the fragment's onActivityResult.
        fragment.startActivityForResult(
            MediaPickerActivity.createIntent(
                context,
                source,
                "",
                true,
                MediaRestrictions(1, 0, allowVideos = false),
                set
            ),
            734
        )
    }
}
