package app.listing

/** Adds the photos picked together to the form's photos and shows them. */
class AddPhotosAction(private val fragment: PhotoFormFragment) : (ArrayList<String>) -> Unit {
    override fun invoke(paths: ArrayList<String>) {
        fragment.viewModel.pendingErrors.addAll(paths)
        fragment.refreshPhotos()
    }
}
