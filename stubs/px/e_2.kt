// RxJava 2's MaybeFilterSingle under its shrunken name: a Maybe with the Single's value when the predicate holds.
package px

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Predicate

class e_2<T>(source: SingleSource<T>, predicate: Predicate<in T>) :
    cx.k_2<T>(Single.wrap(source).filter(predicate))
