package app.createpost.bindings

import androidx.lifecycle.Observer

/** Keeps the fragment's switch in sync with the observed value. */
internal class SwitchStateObserver(private val fragment: CreatePostFragment) : Observer<Boolean> {
    override fun onChanged(x: Boolean?) {
        // An unchanged value skips setChecked; null unchecks the switch.
        if (fragment.binding.toggleSwitch.checkedState != x) {
            fragment.binding.toggleSwitch.setChecked(x ?: false)
        }
    }
}
