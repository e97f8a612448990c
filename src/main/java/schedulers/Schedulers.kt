package schedulers

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers as RxSchedulers

/** The shared scheduler for background work, by the names its callers read it. */
object Schedulers {
    @JvmStatic val io: Scheduler get() = RxSchedulers.io()
    @JvmStatic val IO: Scheduler get() = RxSchedulers.io()
}
