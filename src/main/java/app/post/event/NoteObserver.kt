/*
 * Copies each non-null String into binding.o's value. null leaves the current text in place.
 */
package app.post.event

import androidx.lifecycle.Observer

class NoteObserver<T>(val fragment: PostMediaEventFragment) : Observer<T> {
    override fun onChanged(it: T) {
        val note = it as String?
        if (note != null) {
            fragment.binding.o.value = note
        }
    }
}
