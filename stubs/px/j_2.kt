// RxJava 2's MaybeJust under its shrunken name.
package px

import io.reactivex.Maybe

class j_2<T>(value: T) : cx.k_2<T>(Maybe.just(value))
