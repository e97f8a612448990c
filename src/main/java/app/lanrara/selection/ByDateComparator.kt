package app.lanrara.selection

import reminder.ReminderDetails
import java.util.Comparator

/**
 * Compares two reminders based on the descending date of their last update.
 * @param K the type of the keys on which the view model is focused.
 * @see SelectionViewModel
 * @see ReminderDetails#updatedAt
 */
class ByDateComparator<K/*ey*/> : Comparator<ReminderDetails> {
    /**
     * Puts the newest first by swapping the arguments. Reminders with a null updatedAt sort last.
     */
    override fun compare(o1: ReminderDetails, o2: ReminderDetails): Int {
        // this is a descending order
        return compareValues(o2.updatedAt, o1.updatedAt)
    }
}
