/*
 * Mirrors a nullable Boolean onto the fragment. binding.f's checked state and binding.p's
 * visibility both follow it, and null counts as false.
 */
package app.post.event

import androidx.lifecycle.Observer
import app.ui2.setVisible

class CheckedObserver<T>(val fragment: PostMediaEventFragment) : Observer<T> {
    override fun onChanged(it: T) {
        val enabled = it as Boolean?

        fun PostMediaEventFragment.setEnabled(isEnabled: Boolean) {
            binding.f.isChecked = isEnabled
            binding.p.setVisible(isEnabled)
        }
        fragment.setEnabled(enabled == true)
    }
}
