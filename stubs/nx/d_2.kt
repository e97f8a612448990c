// RxJava 2's CompletableError under its shrunken name: fails each subscriber with the error.
package nx

import io.reactivex.Completable

class d_2(error: Throwable) : cx.a_2(Completable.error(error))
