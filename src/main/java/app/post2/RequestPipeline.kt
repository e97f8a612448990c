/*
 * Sends a post's status update through CalendarApi2 and reports the outcome to callbacks. build
 * routes failures through PipelineErrorHandler, separating offline and conflict cases from the
 * rest. execute runs the call on the io scheduler, delivers on priority, passes every error to one
 * callback and adds start and finish hooks.
 */
package app.post2

import api.CalendarApi2
import app.drawer.isNetworkError
import app.event.TicketStatus
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import jumps.ConflictSignal

class RequestPipeline(val http: CalendarApi2) {
    /**
     * Checks network errors before ConflictSignal, so a throwable that matches both runs only
     * onOffline.
     */
    class PipelineErrorHandler<T>(
            val onOffline: Action,
            val onConflict: Action,
            val onOther: Consumer<Throwable>
    )
        : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            if (t.isNetworkError()) {
                onOffline.run()
            } else if (t is ConflictSignal) {
                onConflict.run()
            } else {
                onOther.accept(t)
            }
        }

    }

    /**
     * size goes to updateStatus unchanged, unlike execute, which turns a null size into 0.
     */
    fun build(uid: String, gid: String, size: Int, state: TicketStatus, priority: Scheduler,
              onSuccess: Action,
              onConflict: Action,
              onOthers: Consumer<Throwable>,
              onOffline: Action
    ): Disposable {
        // The constructor takes its handlers in the order offline, conflict, other, which differs
        // from build's parameter order.
        val eh = PipelineErrorHandler<Any>(onOffline, onConflict, onOthers)
        return cx.a_2.of(http.updateStatus(uid, gid, size, state)).q(Schedulers.io()).k(priority).o(onSuccess, eh)
    }

    /**
     * The post details screen's form: a post's status at its revision (0 for a post without one), with its
     * handlers by their names: onStart as the request starts, onSuccess once stored, onError with any
     * failure, onFinish after either.
     */
    fun execute(uid: String, gid: String, size: Int?, state: TicketStatus, priority: Scheduler, onSuccess: Action,
                onError: (Throwable) -> Unit, onStart: Action, onFinish: Action): Disposable =
            http.updateStatus(uid, gid, size ?: 0, state)
                    .subscribeOn(Schedulers.io())
                    .observeOn(priority)
                    .doOnSubscribe { onStart.run() }
                    .doFinally(onFinish)
                    .subscribe(onSuccess, Consumer { onError(it) })
}
