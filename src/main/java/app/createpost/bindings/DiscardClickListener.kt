/*
 * On click, clears the link preview and resets the excluded ids to null.
 */
package app.createpost.bindings

import android.view.View

internal class DiscardClickListener(private val fragment: CreatePostFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val viewModel = fragment.viewModel
        // Skipping the write when it is already null avoids notifying observers needlessly.
        if (viewModel.mutableLinkPreview.value != null) {
            viewModel.mutableLinkPreview.value = null
        }
        viewModel.mutableExcludedIds.value = null
    }
}
