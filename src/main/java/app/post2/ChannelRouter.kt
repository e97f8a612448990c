/*
 * Runs one repository call, chosen by the fixed mode, on the io scheduler and delivers its result
 * on the caller's scheduler. Each subscription also goes into one shared CompositeDisposable.
 */
package app.post2

import api.CalendarApi2
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class ChannelRouter(val repository: CalendarApi2, val mode: Int) {
    /**
     * Disposing this cancels every call from route that is still running.
     */
    val disposables = CompositeDisposable()

    fun route(s: String, s1: String, i: Int, list: List<String>, a: Action, f: Consumer<Throwable>, u: Scheduler): Disposable {
        val disposable: Disposable

        // Mode 0 adds participants, 1 removes them, and any other value sends a payment reminder.
        disposable = when (mode) {
            0 -> repository.addParticipants(s, s1, i, list)
            1 -> repository.removeParticipants(s, s1, i, list)
            else -> repository.sendPaymentReminder(s, s1, i, list)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(u)
            .subscribe(a, f)

        // The same disposable is also returned, so the caller can cancel just this call.
        disposables.add(disposable)

        return disposable
    }
}
