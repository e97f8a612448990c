/*
 * Builds the displayed item list from three inputs (contacts, conversation state and fields) and
 * writes it to a mediator LiveData. Observers in this package call it with the input that changed
 * plus the current values of the other two.
 */
package app.persona.alias

import androidx.lifecycle.MediatorLiveData
import app.item.ParcelableItem
import app.model7.Conversation

internal class CombinedListUpdater(private val liveData: MediatorLiveData<List<ParcelableItem>?>, private val viewModel: PersonaAliasViewModel) : (List<ParcelableItem>?, Conversation?, List<ParcelableItem>?) -> Unit {

    override fun invoke(t: List<ParcelableItem>?, u: Conversation?, v: List<ParcelableItem>?) {
        // Without a conversation nothing is written, so the previous list stays.
        if (u == null) {
            return
        }
        when {
            // Missing contacts give null, while contacts with no fields give an empty list.
            t.isNullOrEmpty() -> liveData.value = null
            v.isNullOrEmpty() -> liveData.value = emptyList()
            // For a persona that is private but neither admin nor active, the third filter drops
            // items with secondFlag set.
            viewModel.personaDetails.isPrivate || u.isAdmin || viewModel.personaDetails.active -> liveData.value = viewModel.mergeFields(t, v, strict = true)
                    .filter(ParcelableItem::isValid)
                    .filter { it.firstFlag != true }
                    .filter { if (it.secondFlag == true) u.isAdmin || viewModel.personaDetails.active else true }
                    .sortedWith(SortByLabelComparator())
            else -> liveData.value = null
        }
    }

    private class SortByLabelComparator : Comparator<ParcelableItem> {

        /**
         * Sorts by order ascending, not by label.
         */
        override fun compare(s1: ParcelableItem, s2: ParcelableItem) = compareValues(s1.order, s2.order)
    }
}
