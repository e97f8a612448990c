package app.rx

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/** The app's shared background schedulers, by the names the drawer screens read them. */
object AppSchedulers {
    val io: Scheduler get() = Schedulers.io()
    val computation: Scheduler get() = Schedulers.computation()
}
