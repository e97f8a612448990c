/*
 * Mirrors the observed Boolean into reactionsToggle and writes only when its checkedState differs.
 */
package app.createpost.bindings

import androidx.lifecycle.Observer

class ToggleStateObserver(private val fragment: CreatePostFragment) : Observer<Boolean?> {
    override fun onChanged(checked: Boolean?) {
        if (fragment.binding.reactionsToggle.checkedState != checked) {
            // When it writes, only true checks the toggle, so a null value unchecks it.
            fragment.binding.reactionsToggle.setChecked(checked == true)
        }
    }
}
