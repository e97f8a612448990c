/*
 * Mirrors a nullable Boolean onto binding.r's checked state and binding.t's visibility, with null
 * counting as false. HideRowObserver controls binding.r's visibility, while this observer changes
 * only its checked state.
 */
package app.post.event

import androidx.core.view.isVisible
import androidx.lifecycle.Observer

class VisibilityObserver<T>(val fragment: PostMediaEventFragment) : Observer<T> {
    override fun onChanged(it: T) {
        val isVisible = it as Boolean?

        fun PostMediaEventFragment.setVisibility(activated: Boolean) {
            binding.r.isChecked = activated
            binding.t.isVisible = activated
        }
        fragment.setVisibility(isVisible == true)
    }
}
