package l2

import androidx.arch.core.util.Function
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.work.impl.utils.taskexecutor.TaskExecutor

// Stands in for the observer of WorkManager's LiveDataUtils.dedupedMappedLiveDataFor under its
// shrunken name: maps each change on the task thread and posts the result when it differs from
// the last one.
class f_2<In, Out>(
    private val taskExecutor: TaskExecutor,
    private val lock: Any,
    private val mapper: Function<In, Out>,
    private val liveData: MediatorLiveData<Out>
) : Observer<In> {

    private var current: Out? = null

    override fun onChanged(input: In) {
        taskExecutor.executeOnTaskThread {
            synchronized(lock) {
                val output = mapper.apply(input)
                if (current == null || current != output) {
                    current = output
                    liveData.postValue(output)
                }
            }
        }
    }
}
