/*
 * Each call to a gets a new Task from taskProvider and attaches a TaskProviderCompletionListener
 * that wraps the given observer.
 */
package app.tasks.bridge

import com.google.android.gms.tasks.Task
import cx.b_2
import cx.d_2

class TaskSourceAdapter(private val taskProvider: () -> Task<Any>) : d_2 {

    override fun a(observer: b_2) {
        taskProvider.invoke().addOnCompleteListener(TaskProviderCompletionListener(observer))
    }
}
