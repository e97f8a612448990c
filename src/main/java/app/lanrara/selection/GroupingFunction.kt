package app.lanrara.selection

import androidx.arch.core.util.Function
import reminder.ReminderDetails
import reminder.ReminderType

/**
 * The bulk of the interpretation of data occurs through this class' apply operator.
 * @param K the type about which the fragment class is concerned.
 * @see SelectionFragment
 * @see SelectionViewModel
 */
class GroupingFunction<K/*ey*/>(private val model: SelectionViewModel<K>)
    : Function<List<ReminderDetails>?, List<SelectionItem>?> {

    /*
     * Groups all the notes in the given list.
     */
    override fun apply(input: List<ReminderDetails>?): List<SelectionItem>? = input?.let { notes ->
        val groups = model.groupByKey(notes)
        // Each kind is counted on its own, with one per name, while groups keeps every note. A
        // null input gives a null result.
        val pinGroups = SelectionViewModel.countByKey(model, notes.filter { it.kind == ReminderType.PIN })
        val basicGroups = SelectionViewModel.countByKey(model, notes.filter { it.kind == ReminderType.BASIC })
        val reminderGroups = SelectionViewModel.countByKey(model, notes.filter { it.kind == ReminderType.REMINDER })
        // Reminder counts come before basic-note counts here, matching the parameter order of
        // buildItems.
        model.buildItems(groups, pinGroups, reminderGroups, basicGroups)
    }
}
