/*
 * Sets each Record's isArchived from its store result's isAdmin, then returns only the archived
 * records. A null summary throws, and a null result leaves the flag as it was.
 */
package app.sync2

import forms.Record
import ix.Function

class FlaggedItemsMapper<T, R>(
    val source: DatabaseStoreHolder
) : Function<T, R> {
    override fun apply(o: T): R {
        val iterable = o as List<Record>
        for (d in iterable) {
            val b = source.store.getContentSize(
                d.summary!!).b()
            if (b != null) d.isArchived = b.isAdmin
        }
        return iterable.filter(Record::isArchived) as R
    }
}
