// RxJava 2's Schedulers under a readable name: IO is the io pool (ey.a_2.c), as WorkerPools.BACKGROUND.
package scheduling

import io.reactivex.Scheduler

object Schedulers {
    @JvmField
    val IO: Scheduler = ey.a_2.c

    @JvmField
    val io: Scheduler = IO
}
