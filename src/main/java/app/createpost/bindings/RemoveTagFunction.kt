/*
 * Removes one id from the mention set through a fresh insertion-ordered copy, then drops picked
 * media whose file paths equal it.
 */
package app.createpost.bindings

import java.util.LinkedHashSet

internal class RemoveTagFunction(private val fragment: CreatePostFragment) : (String) -> Unit {
    override fun invoke(id: String) {
        val viewModel = fragment.viewModel
        viewModel.mutableMentionIds.value = LinkedHashSet<String>().apply {
            // Requires a non-null mention set; null throws here.
            addAll(viewModel.mutableMentionIds.value!!)
            remove(id)
        }
        viewModel.pickedMedia.removeAll(TagEqualityPredicate(id))
    }
}
