/*
 * Stores the given flag as the view model's allow-comments setting.
 */
package app.createpost.bindings

class PrimaryFlagSetter(private val root: CreatePostFragment) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        root.viewModel.mutableAllowComments.value = it
    }
}
