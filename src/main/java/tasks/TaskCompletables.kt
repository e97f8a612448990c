package tasks

import app.tasks.bridge.TaskCompletableListener
import com.google.android.gms.tasks.Task

/** A completable that completes with the task, or fails with its exception. */
fun <T> Task<T>.toCompletable(): cx.a_2 =
    nx.b_2 { emitter -> addOnCompleteListener(TaskCompletableListener(emitter)) }
