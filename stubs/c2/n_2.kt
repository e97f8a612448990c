package c2

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkSpecDao
import java.util.concurrent.Callable

// Stands in for WorkManager's WorkManagerImpl under its shrunken name: c() is getInstance(),
// c its WorkDatabase and d its task executor; hands on to the served work-runtime.
class n_2 private constructor(val impl: WorkManagerImpl) {

    val c: Database get() = Database(impl.workDatabase)

    val d: n2.b_2 get() = n2.b_2(impl.workTaskExecutor)

    /** WorkDatabase under its shrunken names: u() is workSpecDao(), e its invalidation tracker. */
    class Database(val db: WorkDatabase) {

        val e: Tracker get() = Tracker(db)

        fun u(): WorkSpecDao = k2.u_2(this)
    }

    /** Room's InvalidationTracker of the work database: b() is createLiveData(). */
    class Tracker(private val db: WorkDatabase) {

        fun <T> b(tableNames: Array<String>, inTransaction: Boolean, compute: Callable<T>): LiveData<T> =
            db.invalidationTracker.createLiveData(tableNames, inTransaction, compute)
    }

    companion object {
        @JvmStatic
        fun c(context: Context): n_2 = n_2(WorkManagerImpl.getInstance(context))
    }
}
