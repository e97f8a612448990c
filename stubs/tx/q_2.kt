// RxJava 2's SingleJust under its shrunken name.
package tx

import io.reactivex.Single

open class q_2<T>(value: T) : cx.v_2<T>(Single.just(value))
