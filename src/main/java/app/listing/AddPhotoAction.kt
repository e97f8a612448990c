package app.listing

/** Adds the picked or taken photo to the form's photos and shows it. */
class AddPhotoAction(private val fragment: PhotoFormFragment) : (String) -> Unit {
    override fun invoke(path: String) {
        fragment.viewModel.pendingErrors.add(path)
        fragment.refreshPhotos()
    }
}
