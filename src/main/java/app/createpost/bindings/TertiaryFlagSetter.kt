/*
 * Stores the given flag as the view model's allow-reactions setting.
 */
package app.createpost.bindings

class TertiaryFlagSetter(private val root: CreatePostFragment) : (Boolean) -> Unit {
    override fun invoke(collaborators: Boolean) {
        root.viewModel.mutableAllowReactions.value = collaborators
    }

}
