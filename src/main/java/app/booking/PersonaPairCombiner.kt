/*
 * Casts the two zipped results into a pair of one Group2 and a list.
 */
package app.booking

import app.membership2.Group2
import io.reactivex.functions.BiFunction

internal object PersonaPairCombiner : BiFunction<Any?, Any?, Pair<Group2, List<Group2>>> {
    override fun apply(t: Any?, u: Any?): Pair<Group2, List<Group2>> = Pair(t as Group2, u as List<Group2>)
}
