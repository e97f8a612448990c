/*
 * Builds a new list from a Record list by looking up each record's summary, with null becoming
 * empty, in the holder's store. With includeFiltered off, every record passes. With it on, a
 * record passes only when its result has a supported member type and, if ids is non-null, member
 * names that contain every id.
 */
package app.sync2

import app.question.mapping.containsSupportedType
import forms.Record
import ix.Function

class FilteredItemsMapper<T, R>(
    val holder: StoreHolder,
    val includeFiltered: Boolean,
    val ids: List<String>?
) : Function<T, R> {
    override fun apply(o: T): R {
        val iterable = o as List<Record>
        val list = ArrayList<Record>()

        for (d in iterable) {
            val b = holder.store.getContentSize(d.summary.orEmpty()).b()
            if (includeFiltered) {
                if (b != null && b.members.containsSupportedType()) {
                    val idList = ids
                    if (idList == null || b.members.map { it.name }.containsAll(idList)) list.add(d)
                }
            } else {
                list.add(d)
            }
            // This runs for every record, kept or dropped, so records left out of the result still
            // get their isArchived flag updated.
            if (b != null) d.isArchived = b.isAdmin
        }
        return list as R
    }
}
