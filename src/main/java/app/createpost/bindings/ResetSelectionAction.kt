/*
 * Replaces the attachments value with a new empty list rather than null.
 */
package app.createpost.bindings

internal class ResetSelectionAction(private val fragment: CreatePostFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.mutableAttachments.value = ArrayList()
    }
}
