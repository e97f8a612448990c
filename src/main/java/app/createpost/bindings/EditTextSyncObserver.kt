/*
 * Copies the observed string into the post's edit text, skipping setText when the text already
 * matches so the cursor is not reset.
 */
package app.createpost.bindings

import androidx.lifecycle.Observer

internal class EditTextSyncObserver(
    private val fragment: CreatePostFragment
) : Observer<String?> {
    override fun onChanged(newValue: String?) {
        val editText = fragment.binding.inputs.editText
        if (editText.text.toString() != newValue) {
            editText.setText(newValue)
        }
    }
}
