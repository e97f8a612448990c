/*
 * When the Task finishes, calls a with its result on success, and otherwise calls b with its
 * exception, both on the emitter cast to tx.a_2.a_3.
 */
package app.tasks.bridge

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import cx.w_2

class TaskObservableListener<TResult>(
    private val emitter: w_2<TResult>
) : OnCompleteListener<TResult> {

    override fun onComplete(finishedTask: Task<TResult>) {
        if(finishedTask.isSuccessful) {
            (emitter as tx.a_2.a_3<TResult>).a(finishedTask.result)
        } else {
            // If b returns false, the same exception is passed to cy.a_2.b.
            if(!(emitter as tx.a_2.a_3<TResult>).b(finishedTask.exception)) {
                cy.a_2.b(finishedTask.exception)
            }
        }
    }
}
