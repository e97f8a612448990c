/*
 * When the Task finishes, calls a() on the emitter cast to nx.b_2.a_2 if it succeeded, and
 * otherwise calls b() with the failure.
 */
package app.tasks.bridge

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import cx.b_2
import java.util.concurrent.CancellationException

class TaskCompletableListener<TResult>(
    private val emitter: b_2
) : OnCompleteListener<TResult> {

    override fun onComplete(finishedTask: Task<TResult>) {
        // A cancelled Task is not successful and has no exception, so b() receives a new
        // CancellationException in that case.
        if(finishedTask.isSuccessful) {
            (emitter as nx.b_2.a_2).a()
        } else {
            (emitter as nx.b_2.a_2).b(finishedTask.exception ?: CancellationException("Task was cancelled"))
        }
    }
}
