package k2

import androidx.arch.core.util.Function
import androidx.work.WorkInfo
import androidx.work.impl.model.WorkSpec

// Stands in for WorkManager's WorkSpec under its shrunken name: t is WORK_INFO_MAPPER.
object o_2 {
    @JvmField
    val t: Function<List<WorkSpec.WorkInfoPojo>, List<WorkInfo>> = WorkSpec.WORK_INFO_MAPPER
}
