/*
 * Stores the given flag as the view model's allow-shares setting.
 */
package app.createpost.bindings

class SecondaryFlagSetter(private val root: CreatePostFragment) : (Boolean) -> Unit {
    override fun invoke(society: Boolean) {
        root.viewModel.mutableAllowShares.value = society
    }

}
