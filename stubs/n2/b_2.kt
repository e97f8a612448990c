package n2

import androidx.work.impl.utils.taskexecutor.TaskExecutor
import java.util.concurrent.Executor

// Stands in for WorkManager's WorkManagerTaskExecutor under its shrunken name: a is its serial
// background executor; every call hands on to the served task executor.
class b_2(private val executor: TaskExecutor) : TaskExecutor by executor {

    val a: Executor get() = executor.serialTaskExecutor
}
