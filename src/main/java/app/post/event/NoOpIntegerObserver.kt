/*
 * Observer of nullable Int values that ignores every change.
 */
package app.post.event

import androidx.lifecycle.Observer

object NoOpIntegerObserver : Observer<Int?> {
    override fun onChanged(t: Int?) {}
}
