package l2

import androidx.work.WorkInfo
import androidx.work.impl.model.WorkSpec
import java.util.concurrent.FutureTask

// Stands in for WorkManager's StatusRunnable for unique work under its shrunken name: running it
// reads the WorkInfos under the name through the served work database, and i is the future that
// receives them.
class l_2(workManager: c2.n_2, name: String) : Runnable {

    val i: FutureTask<List<WorkInfo>> = FutureTask {
        val workInfos = workManager.impl.workDatabase.workSpecDao().getWorkStatusPojoForName(name)
        WorkSpec.WORK_INFO_MAPPER.apply(workInfos)
    }

    override fun run() = i.run()
}
