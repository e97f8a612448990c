// AndroidX WorkManager's RxWorker (work-rxjava2, which no registry here serves): a ListenableWorker
// whose work is the Single that createWork returns, run on the worker's background executor; the
// run is disposed when the worker is stopped.
package androidx.work

import android.content.Context
import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

abstract class RxWorker(context: Context, params: WorkerParameters) : ListenableWorker(context, params) {

    private var running: Disposable? = null

    abstract fun createWork(): Single<Result>

    override fun startWork(): ListenableFuture<Result> {
        val future = SettableFuture.create<Result>()
        running = createWork()
            .subscribeOn(Schedulers.from(backgroundExecutor))
            .subscribe({ future.set(it) }, { future.setException(it) })
        return future
    }

    override fun onStopped() {
        running?.dispose()
    }
}
