// Stands in for lifecycle's Transformations under a shrunken name; hands on to it.
package androidx.lifecycle

import androidx.arch.core.util.Function

object b0_2 {
    /** map */
    @JvmStatic
    fun <X, Y> a(source: LiveData<X>, mapFunction: Function<X, Y>): LiveData<Y> = Transformations.map(source, mapFunction)
}
