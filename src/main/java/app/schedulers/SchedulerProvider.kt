package app.schedulers

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

/** Hands screens the scheduler for background work (io) and for the main thread (ui). */
open class SchedulerProvider {
    open fun io(): Scheduler = io.reactivex.schedulers.Schedulers.io()
    open fun ui(): Scheduler = AndroidSchedulers.mainThread()
}
