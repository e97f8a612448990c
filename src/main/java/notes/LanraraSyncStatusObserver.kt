/*
 * Turns sync states into user feedback. NoInternet and SyncError each show their own error toast.
 * Null, Syncing and Success show nothing.
 */
package notes

import androidx.lifecycle.Observer
import com.cydador.android.ui.main.me.lanrara.LanraraActivity
import com.vitastudent.my.R
import notes.NotesViewModel.SyncState

class LanraraSyncStatusObserver(
    private val activity: LanraraActivity
) : Observer<NotesViewModel.SyncState?> {

    override fun onChanged(syncStatus: SyncState?) {
        if (syncStatus != null) {
            when (syncStatus) {
                is SyncState.NoInternet ->
                    activity.showErrorToast(R.string.no_internet)
                is SyncState.SyncError ->
                    activity.showErrorToast(R.string.notes_sync_error)
                else -> {}
            }
        }

    }
}
