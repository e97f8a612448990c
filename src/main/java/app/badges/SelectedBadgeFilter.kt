package app.badges

import androidx.arch.core.util.Function
import com.cydador.android.ui.cydador.settings.badges.list.BadgeListActivity
import com.cydador.android.ui.cydador.settings.badges.list.BadgeListViewModel
import app.event.MediaFile as Record
import timber.log.Timber

/**
 * Maps badge records to the ids of those whose image URL appears in the current badge selection's
 * ids.
 */
class SelectedBadgeFilter(
    private val viewModel: BadgeListViewModel
) : Function<List<Record>, Set<String>> {
    override fun apply(items: List<Record>): Set<String> {
        // The cast throws unless the view model's selection is a Badge selection. The cast is
        // repeated for each record.
        return items.filter { record ->
            (viewModel.selection as BadgeListActivity.Selection.Badge).badge.ids.contains(
                record.imageUrl
            )
        }
            .map(Record::id)
            .toSet()
            .also {
                Timber.i("Selected badge ids: $it")
            }

    }
}
