/*
 * Refreshes the link row's color on every change, but updates its text and calls setLink only when
 * the name differs.
 */
package app.post.event

import androidx.lifecycle.Observer
import app.event.MediaItem

class LinkChangedObserver<T>(private val screen: PostMediaEventFragment) : Observer<T> {
    override fun onChanged(MediaItem: T) {
        screen.apply {
            (MediaItem as MediaItem).let {
                binding.linkInfo.linkColor = postDataViewModel.audienceType.colorRes()
                if (binding.linkInfo.value != it.name) {
                    // A null name is shown and stored as an empty string.
                    val link = it.name ?: ""
                    binding.linkInfo.value = link
                    postDataViewModel.setLink(link)
                }
            }
        }
    }
}
