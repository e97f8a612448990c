// RxJava 2's ObservableFromIterable under its shrunken name.
package rx

import io.reactivex.Observable

class p_2<T>(source: Iterable<T>) : cx.p_2<T>(Observable.fromIterable(source))
