/*
 * Replaces an empty mention id set with null; a null or non-empty set is left unchanged.
 */
package app.createpost.bindings

internal class ClearEmptyTagsAction(private val fragment: CreatePostFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        val tags = viewModel.mutableMentionIds.value
        if (tags != null && tags.isEmpty()) {
            viewModel.mutableMentionIds.value = null
        }
    }
}
