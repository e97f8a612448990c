package app.persona

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The schedulers that view models and screens subscribe on (io) and observe on (main). Callers
 * make a new one wherever they need it.
 */
open class PersonaRepository {
    open val io: Scheduler get() = Schedulers.io()
    open val main: Scheduler get() = AndroidSchedulers.mainThread()
    open val computation: Scheduler get() = Schedulers.computation()

    fun io(): Scheduler = io
    fun ui(): Scheduler = main
}
