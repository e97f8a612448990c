/*
 * Tags each emitted list with one fixed group, giving a Pair for use in an RxJava map.
 */
package app.cydador.sync2

import forms.Record
import io.reactivex.functions.Function

class GroupPairMapper<T>(val group: Record) : Function<List<T>, Pair<Record, List<T>>> {
    override fun apply(t: List<T>): Pair<Record, List<T>> {
        return Pair(group, t)
    }
}
