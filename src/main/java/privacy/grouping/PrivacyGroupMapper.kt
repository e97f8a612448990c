/*
 * Groups reminder details under card draft keys and turns each group into one selection item with
 * pin, note and reminder counts for the selection view model this class extends.
 */
package privacy.grouping

import androidx.lifecycle.ViewModel
import app.cards.draft.CardDraft
import app.lanrara.selection.SelectionItem
import app.lanrara.selection.SelectionViewModel
import app.drawer.mapDetail
import app.links.LinkHost
import reminder.ReminderDetails

class PrivacyGroupMapper(
    linkHost: LinkHost,
) : SelectionViewModel<CardDraft?>(linkHost) {

    override fun groupByKey(
        list: List<ReminderDetails>,
    ): Map<CardDraft?, List<ReminderDetails>> {
        // Reminders are grouped by schedule before keys are mapped, so a null schedule keeps a
        // null key. If two schedules map to equal drafts, mapKeys keeps the later group's list.
        return list.groupBy { it.schedule }
            .mapKeys { it.key?.let(::mapDetail) }
    }

    override fun buildItems(
        padoqs: Map<CardDraft?, List<ReminderDetails>>,
        cydadorPinCount: Map<CardDraft?, Int>,
        cydadorReminderCount: Map<CardDraft?, Int>,
        cydadorNoteCount: Map<CardDraft?, Int>,
    ): List<SelectionItem> {
        return padoqs.map { cydadorMap ->
            val cydador = cydadorMap.key
            // A key missing from a count map gives 0, so each group still yields an item.
            val pinCount = cydadorPinCount[cydadorMap.key] ?: 0
            val noteCount = cydadorNoteCount[cydadorMap.key] ?: 0
            val reminderCount = cydadorReminderCount[cydadorMap.key] ?: 0

            SelectionItem(
                community = cydador,
                pinCount = pinCount,
                noteCount = noteCount,
                reminderCount = reminderCount,
            )
        }
    }


    class Factory(
        private val host: LinkHost,
    ) : SelectionViewModel.ModelBase(host) {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The requested class is ignored, and this mapper is returned cast to T.
            return PrivacyGroupMapper(host) as T
        }
    }
}
