// RxJava 2's SingleZipIterable under a readable name: waits for every Single and hands their
// values, in the sources' order, to the zipper.
package operators

import io.reactivex.Single
import io.reactivex.SingleSource

open class CombinedSingle<T, R>(sources: Iterable<SingleSource<out T>>, zipper: (Array<Any?>) -> R) :
    cx.v_2<R>(Single.zip(sources) { values -> zipper(arrayOf(*values)) })
