// RxAndroid's AndroidSchedulers under its shrunken name; hands on to the served RxAndroid.
package ex

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

object a_2 {
    /** The main thread's scheduler. */
    @JvmStatic
    fun a(): Scheduler = AndroidSchedulers.mainThread()

    @JvmStatic
    fun mainThread(): Scheduler = AndroidSchedulers.mainThread()

    @JvmStatic
    fun main(): Scheduler = AndroidSchedulers.mainThread()
}
