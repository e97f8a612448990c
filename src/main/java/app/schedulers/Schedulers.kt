package app.schedulers

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers as RxSchedulers

/** The shared background scheduler for blocking work. */
object Schedulers {
    val io: Scheduler get() = RxSchedulers.io()
}
