/*
 * Shows or hides the info text from the observed boolean, passing null straight to
 * ViewUtils.setVisible.
 */
package app.createpost.bindings

import androidx.lifecycle.Observer
import app.ui2.ViewUtils

internal class TextVisibilityObserver(private val fragment: CreatePostFragment) :
    Observer<Boolean?> {
    override fun onChanged(visible: Boolean?) {
        ViewUtils.setVisible(fragment.binding.inputs.infoText, visible)
    }
}
