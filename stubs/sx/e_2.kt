// RxJava 2's ParallelMap under its shrunken name.
package sx

import io.reactivex.functions.Function

class e_2<T, R>(source: io.reactivex.parallel.ParallelFlowable<T>, mapper: Function<in T, out R>) :
    ParallelFlowable<R>(source.map(mapper))
