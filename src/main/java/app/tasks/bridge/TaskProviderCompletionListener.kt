/*
 * Calls a() on the emitter when the task succeeds, and otherwise calls b() with task.exception as
 * it is, which is null for a cancelled Task.
 */
package app.tasks.bridge

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import cx.b_2

class TaskProviderCompletionListener<TResult>(
    private val emitter: b_2
) : OnCompleteListener<TResult> {

    override fun onComplete(task: Task<TResult>) {
        if(task.isSuccessful) {
            (emitter as nx.b_2.a_2).a()
        } else {
            (emitter as nx.b_2.a_2).b(task.exception)
        }
    }
}
