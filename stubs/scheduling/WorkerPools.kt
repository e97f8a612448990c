// RxJava 2's Schedulers under a readable name: BACKGROUND is the io pool (ey.a_2.c).
package scheduling

import io.reactivex.Scheduler

object WorkerPools {
    @JvmField
    val BACKGROUND: Scheduler = ey.a_2.c
}
