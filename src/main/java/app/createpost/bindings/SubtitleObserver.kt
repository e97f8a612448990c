package app.createpost.bindings

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import app.downloads.DownloadItem
import app.ui.bindings.PollVoteViewBinding

class SubtitleObserver(private val fragment: CreatePostFragment) : Observer<DownloadItem?> {
    override fun onChanged(poll: DownloadItem?) {
        val itemBinding =
            fragment.binding.attachmentSection.subtitleBinding as PollVoteViewBinding

        // A null poll clears the text as well as hiding the file preview (its layout, the binding's root).
        (itemBinding.titleText as TextView).setText(poll?.itemId ?: "")
        itemBinding.root.visibility = if (poll == null) View.GONE else View.VISIBLE
    }
}
