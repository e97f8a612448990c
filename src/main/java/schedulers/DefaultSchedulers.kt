package schedulers

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/** The schedulers that timers and background work run on by default. */
object DefaultSchedulers {
    /** For timers and short computations off the main thread. */
    @JvmStatic
    val background: Scheduler get() = Schedulers.computation()
}
