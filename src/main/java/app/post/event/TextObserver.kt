/*
 * Pushes a String into binding.z only when it differs from the current text.
 */
package app.post.event

import androidx.lifecycle.Observer

class TextObserver<T>(val fragment: PostMediaEventFragment) : Observer<T> {
    override fun onChanged(it: T) {
        val value = it as String?
        val current = fragment.binding.z.text.toString()
        // The current text is never null, so a null value always differs and is passed to setText.
        if (current != value) {
            fragment.binding.z.setText(value)
        }
    }
}
