// RxJava 2's MaybeZipArray under its shrunken name: zips the Maybes' values with the zipper.
package px

import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.functions.Function

class s_2<T, R>(sources: Array<out MaybeSource<out T>>, zipper: Function<in Array<Any>, out R>) :
    cx.k_2<R>(Maybe.zipArray(zipper, *sources))
