/*
 * Decides whether a set of selected source names is allowed, given the user's blocked ids. A null
 * or empty selection never touches preferences and gives true. Otherwise the user profile and the
 * set of calendar sources reach the BiFunction, which compares the selected names with the blocked
 * ids.
 */
package app.sync2

import api.CalendarRemoteSource
import cx.v_2 as Single
import ix.BiFunction
import user.Source
import user.UserProfile

// The variant does not affect the stored preferences
class SelectionChecker(val preferences: CalendarRemoteSource, variant: Int) {
    fun checkSelection(b: Set<String>?): Single<Boolean> {
        return if (b != null && b.isNotEmpty()) {
            val set: Set<String> = b
            cx.v_2.B(
                preferences.getCache().i(preferences.getCurrentState()),
                preferences.getCalendarItems(), BiFunction { o, o1 ->
                    val e = o as UserProfile
                    val iterable = o1 as Set<Source>
                    val q = e.blockedIds

                    // With no blocked ids, the result is false whatever is selected.
                    if (!q.isNullOrEmpty()) {
                        // Collects the names of the selected sources that are NamedSource; if any
                        // of them is blocked, the result is true straight away.
                        val list = iterable.filter { set.contains(it.getName()) }
                            .filterIsInstance<Source.NamedSource>().map { it.getName() }

                        // A selected named source that is also blocked passes; otherwise the highest
                        // blocked count has to reach the lowest selected count
                        if (!list.isNotEmpty() || !list.any(q::contains)) {
                            val list1 = iterable.filter {
                                set.contains(it.getName())
                            }.filterIsInstance(Source.CountedSource::class.java)
                            val list2 = iterable.filter {
                                q.contains(it.getName())
                            }.filterIsInstance(Source.CountedSource::class.java)

                            // Both lists must be non-empty, which keeps maxBy and minBy from
                            // returning null. For example, selected counts 3 and 5 against blocked
                            // counts 2 and 4 give 4 >= 3, which is true. With no blocked
                            // CountedSource, the result is false.
                            if (list1.isNotEmpty() && list2.isNotEmpty())
                                list2.maxBy(Source.CountedSource::count)!!.count >= list1.minBy(
                                    Source.CountedSource::count
                                )!!.count else false
                        } else true
                    } else false
                }
            )
        } else cx.v_2.m(true)
    }
}
