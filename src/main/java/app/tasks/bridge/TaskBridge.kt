package app.tasks.bridge

import com.google.android.gms.tasks.Task
import io.reactivex.Single

/** Turns a Play services task into an Rx single. */
object TaskBridge {
    /**
     * The single succeeds with the task's result, or fails with its exception (or with
     * CancellationException when the task was cancelled). It listens to the task once per
     * subscriber.
     */
    @JvmStatic
    fun <T> toObservable(task: Task<T>): cx.v_2<T> = cx.v_2(Single.create { emitter ->
        task.addOnCompleteListener { completed ->
            when {
                completed.isCanceled -> emitter.tryOnError(java.util.concurrent.CancellationException("Task was cancelled"))
                completed.isSuccessful -> emitter.onSuccess(completed.result)
                else -> emitter.tryOnError(completed.exception ?: IllegalStateException("Task failed"))
            }
        }
    })

    /** Completes when the task succeeds, or fails with its exception. */
    @JvmStatic
    fun <TResult> toCompletable(task: Task<TResult>): cx.a_2 {
        val source = cx.d_2 { emitter ->
            task.addOnCompleteListener(TaskCompletableListener(emitter))
        }
        return nx.b_2(source)
    }
}
