package rxjava.ext

import cx.v_2
import io.reactivex.SingleSource

/**
 * Zips [v_2] with a second source into a [v_2] of [Pair]s.
 */
object ZipPairs {

    @Suppress("UNCHECKED_CAST")
    fun <T1, T2> zipPairs(
        first: v_2<T1>,
        second: SingleSource<T2>
    ): v_2<Pair<T1, T2>> {
        // The cast is unchecked, so Pair element types rest only on the sources' type parameters.
        return v_2.B(first, second, ZipPairFunction) as v_2<Pair<T1, T2>>
    }

    object ZipPairFunction : ix.c_2<Any?, Any?, Any?> {
        override fun a(a: Any?, b: Any?): Any? {
            return Pair(a, b)
        }
    }
}
