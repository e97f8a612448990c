/*
 * Shows each notes result in the feed activity's adapter and hides the progress bar once notes
 * arrive.
 */
package app.lanrara.feed

import android.view.View
import androidx.lifecycle.Observer
import com.cydador.android.ui.main.me.lanrara.feed.LanraraFeedActivity

class NotesListObserver(private val activity: LanraraFeedActivity) : Observer<LanraraFeedViewModel.NotesResult> {
    override fun onChanged(_notes: LanraraFeedViewModel.NotesResult) {
        with(activity) {
            // Most recently updated notes first
            adapter.update(adapter.adapt(_notes.notes.sortedWith { o1, o2 -> compareValues(o2.updatedAt, o1.updatedAt) }), true, null)
            // Hidden after the list is updated, even when the list is empty.
            binding.progressBar.visibility = View.GONE
        }
    }
}
