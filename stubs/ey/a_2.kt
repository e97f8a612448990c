// RxJava 2's Schedulers under its shrunken name; hands on to io.reactivex.schedulers.Schedulers.
package ey

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

object a_2 {
    /** computation */
    @JvmField
    val b: Scheduler = Schedulers.computation()

    /** io */
    @JvmField
    val c: Scheduler = Schedulers.io()

    @JvmField
    val io: Scheduler = Schedulers.io()

    @JvmField
    val IO: Scheduler = Schedulers.io()

    /** The background (io) scheduler, as the workers name it. */
    @JvmField
    val BACKGROUND: Scheduler = Schedulers.io()
}
