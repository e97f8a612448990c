// RxJava 2's CompletableTimeout under its shrunken name: fails with a TimeoutException (or switches
// to other, when given) if the source has not ended in time.
package nx

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit

class p_2(source: CompletableSource, timeout: Long, unit: TimeUnit, scheduler: Scheduler, other: CompletableSource?) :
    cx.a_2(
        if (other == null) Completable.wrap(source).timeout(timeout, unit, scheduler)
        else Completable.wrap(source).timeout(timeout, unit, scheduler, other)
    )
