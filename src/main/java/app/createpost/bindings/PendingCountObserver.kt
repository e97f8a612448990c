/*
 * Sets the media adapter's max count from the observed value, treating null as 0.
 */
package app.createpost.bindings

import androidx.lifecycle.Observer

internal class PendingCountObserver(private val fragment: CreatePostFragment) : Observer<Int?> {
    override fun onChanged(value: Int?) {
        fragment.mediaAdapter.maxCount = value ?: 0
    }
}
