package usecase

import api.RegionApi
import app.status2.FlaggedQuintet
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import ix.f_2
import threading.SchedulerProvider

/**
 * The use case of the withdraw and wallet settings screens: loads the active payout (bank) account
 * through the region interface, whose watchRegions is that call.
 */
class PostActionsConverter(val regionApi: RegionApi) {

    /**
     * Runs the load on the given scheduler and hands its result or error to the handlers on the main
     * thread, where they set the view model's LiveData.
     */
    fun loadWithdrawFlow(scheduler: Scheduler, onSuccess: f_2<FlaggedQuintet>, onError: f_2<Throwable>): Disposable =
        regionApi.watchRegions()
            .subscribeOn(scheduler)
            .observeOn(SchedulerProvider.mainThread())
            .subscribe(onSuccess, onError)

    /**
     * Runs the load on the io scheduler and hands its result or error to the handlers on the given
     * scheduler.
     */
    fun subscribe(scheduler: Scheduler, onSuccess: f_2<FlaggedQuintet>, onError: f_2<Throwable>): Disposable =
        regionApi.watchRegions()
            .subscribeOn(SchedulerProvider.io())
            .observeOn(scheduler)
            .subscribe(onSuccess, onError)
}
