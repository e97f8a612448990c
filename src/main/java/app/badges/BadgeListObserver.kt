package app.badges

import androidx.lifecycle.Observer
import com.cydador.android.ui.cydador.settings.badges.list.BadgeListActivity
import app.event.MediaFile as Record
import sorting.sortedCaseInsensitive

class BadgeListObserver<T>(
    private val activity: BadgeListActivity
) : Observer<List<Record>> {

    override fun onChanged(t: List<Record>) {
        activity.adapter.apply {
            // Replaces the whole list, sorted by name ignoring case. Each record is wrapped with
            // the current cydador palette for tinting.
            itemAdapter.set(
                itemAdapter.intercept(
                    t.sortedCaseInsensitive(BadgeNameSelector)
                        .map { BadgeItem(activity.selection.cydador.palette, it) }
                ),
                true,
                null
            )
        }
    }
}
