/*
 * Delegates straight to the fragment's launchMediaPicker, doing nothing else.
 */
package app.createpost.bindings

internal class ResetPostAction(private val fragment: CreatePostFragment) : () -> Unit {
    override fun invoke() {
        fragment.launchMediaPicker()
    }
}
