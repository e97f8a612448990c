package app.lanrara.selection

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.links.LinkHost
import reminder.ReminderDetails
import app.data.RxViewModel

/**
 * A ViewModel for screens that show a selection of notes grouped by some key.
 * @see SelectionFragment
 * @param K the type of the keys about which the fragment is concerned.
 */
abstract class SelectionViewModel<K/*ey*/>(link: LinkHost) : RxViewModel(link) {

    /**
     * The items to show to the user.
     */
    lateinit var selectedItems: LiveData<List<SelectionItem>?>

    /**
     * Groups the given reminders by some key.
     */
    abstract fun groupByKey(reminders: List<ReminderDetails>): Map<K, List<ReminderDetails>>

    /**
     * Builds a list of [SelectionItem]s based on the given collections parameters.
     * @param countsByKey the reminders grouped by key.
     * @param pinCountByKey the quantity of pins grouped by key.
     * @param reminderCountByKey the quantity of reminders grouped by key.
     * @param noteCountByKey the quantity of basic notes grouped by key.
     */
    abstract fun buildItems(countsByKey: Map<K, List<ReminderDetails>>,
                            pinCountByKey: Map<K, Int>,
                            reminderCountByKey: Map<K, Int>,
                            noteCountByKey: Map<K, Int>): List<SelectionItem>

    /**
     * A factory base that keeps the LinkHost for the view models it creates.
     */
    abstract class ModelBase(val delegate: LinkHost) : ViewModelProvider.Factory

    /**
     * countByKey sorts reminders newest first, so distinctBy keeps the latest reminder of each
     * name before counting per key. Two reminders named "a" and one named "b" under the same key
     * count as 2.
     */
    companion object {

        /**
         * Counts the number of [r]eminders by [K]ey.
         */
        fun <K> countByKey(model: SelectionViewModel<K>, r: List<ReminderDetails>) =
                // sorted
                r.sortedWith(ByDateComparator<K>())
                    // distinct on reminder
                    .distinctBy { it.name }
                    // grouped by key
                    .let { model.groupByKey(it) }
                    // counted
                    .mapValues { it.value.size }
    }
}
