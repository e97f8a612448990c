/*
 * Stores a gallery-selected path as currentText and passes it on for preview.
 */
package app.photoid

internal class PathSelectedCallback(private val fragment: AddPhotoIdFragment) : (String) -> Unit {

    override fun invoke(path: String) {
        fragment.viewModel.let {
            it.errorMessage.l(path)
            it.currentText = path
        }
    }
}
