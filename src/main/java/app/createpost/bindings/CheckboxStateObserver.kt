/*
 * Mirrors the observed Boolean into shareCheckbox and writes only when its checkedState differs.
 */
package app.createpost.bindings

import androidx.lifecycle.Observer

class CheckboxStateObserver(private val fragment: CreatePostFragment) : Observer<Boolean?> {
    override fun onChanged(checked: Boolean?) {
        if (fragment.binding.shareCheckbox.checkedState != checked) {
            // When it writes, only true checks the box, so a null value unchecks it.
            fragment.binding.shareCheckbox.setChecked(checked == true)
        }
    }
}
