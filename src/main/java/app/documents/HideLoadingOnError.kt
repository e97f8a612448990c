/*
 * For a throwable, clears loading and then emits deleteDone.
 */
package app.documents

class HideLoadingOnError(private val viewModel: DocumentsViewModel) : ix.f_2<Throwable> {
    override fun accept(e: Throwable) {
        viewModel.loading.value = false
        viewModel.deleteDone.value = Unit
    }
}
