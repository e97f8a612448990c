// RxJava 2's MaybeSwitchIfEmpty under its shrunken name: other runs when the source is empty.
package px

import io.reactivex.Maybe
import io.reactivex.MaybeSource

class o_2<T>(source: MaybeSource<T>, other: MaybeSource<out T>) :
    cx.k_2<T>(Maybe.wrap(source).switchIfEmpty(other))
