/*
 * Builds a new list from a Record list by looking up each summary, with null becoming empty, in
 * the repository's store. With includeFiltered on, a record needs a non-null result with a
 * supported member type and, if ids is non-null, member names that contain all ids. With it off, a
 * record with no result passes, and a record with a result passes only if the result is admin or
 * member.
 */
package app.sync2

import app.question.mapping.containsSupportedType
import forms.Record
import ix.Function

class VisibleItemsMapper<T, R>(
    val holder: Repository,
    val includeFiltered: Boolean,
    val ids: List<String>?
) :
    Function<T, R> {
    override fun apply(o1: T): R {
        val list = o1 as List<Record>
        val list1 = ArrayList<Record>()

        for (d in list) {
            val b = holder.store.getContentSize(d.summary.orEmpty()).b()
            if (includeFiltered) {
                if (b != null) {
                    val contains = b.members
                        .containsSupportedType()
                    if (contains) {
                        val idList = ids
                        if (idList == null || b.members.map { it.name }.containsAll(idList)) list1.add(d)
                    }
                }
            } else {
                if (b != null) {
                    if (b.isAdmin || b.isMember) list1.add(d)
                } else list1.add(d)
            }
            // This runs for every record, kept or dropped, so isArchived mirrors isAdmin even on
            // records missing from the result.
            if (b != null) d.isArchived = b.isAdmin
        }
        return list1 as R
    }
}
