/*
 * Returns only the events flagged deleted, after setting each one's approval to the held Record;
 * the input event objects themselves are changed and returned, not copied.
 */
package app.sync

import app.event.Event as Event2
import forms.Record
import ix.h_2

class ItemListTransformer(val repository: Record) : h_2<List<Event2>, List<Event2>> {

    override fun apply(items: List<Event2>): List<Event2> {
        val deletedItems = items.filter { it.deleted }
        return deletedItems.map { item ->
            item.approval = repository
            item
        }
    }
}
