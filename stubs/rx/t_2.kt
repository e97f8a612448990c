// RxJava 2's ObservableJust under its shrunken name.
package rx

import io.reactivex.Observable

class t_2<T>(value: T) : cx.p_2<T>(Observable.just(value))
