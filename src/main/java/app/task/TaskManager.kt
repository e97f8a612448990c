/*
 * Declares a closeable contract for queueing tasks and for checking and cancelling them by integer
 * id.
 */
package app.task

import java.io.Closeable
import rv.Task2

interface TaskManager : Closeable {
    fun enqueue(task: Task2): Boolean
    fun isTaskActive(taskId: Int): Boolean
    fun cancelAll()
    fun cancelTask(taskId: Int): Boolean
    fun hasPendingTasks(): Boolean
}
