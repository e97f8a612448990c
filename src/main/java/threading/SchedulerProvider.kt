package threading

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** The schedulers for background work and for the main thread. */
object SchedulerProvider {
    @JvmStatic fun io(): Scheduler = Schedulers.io()
    @JvmStatic fun mainThread(): Scheduler = AndroidSchedulers.mainThread()
}
