/*
 * Mirrors a nullable Boolean onto binding.b's checked state and binding.x's visibility. null
 * counts as false, so both end up unchecked and hidden.
 */
package app.post.event

import androidx.core.view.isVisible
import androidx.lifecycle.Observer

class SwitchObserver<T>(val fragment: PostMediaEventFragment) : Observer<T> {
    override fun onChanged(it: T) {
        val enabled = it as Boolean?

        fun PostMediaEventFragment.setPaidEventVisibility(activated: Boolean) {
            binding.b.isChecked = activated
            binding.x.isVisible = activated
        }
        fragment.setPaidEventVisibility(enabled == true)
    }
}
