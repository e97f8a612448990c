/*
 * Declares local activity storage: a plain read, Rx streams of results and of the last sync date,
 * and two insert forms. applyChanges writes a sync diff by sending new rows to insertAll and
 * changed rows to the vararg insert. An empty list is skipped, so neither call runs with nothing
 * to write.
 */
package app.local.dao

import com.cydador.android.data.local.data.model.LocalActivity
import com.cydador.android.data.local.data.model.LocalUserActivityResult
import io.reactivex.Flowable
import io.reactivex.Maybe
import java.util.Date

abstract class ActivityDao {
    abstract fun getAll(): MutableList<LocalActivity>
    abstract fun getResultsBetween(from: Date, to: Date): Flowable<MutableList<LocalUserActivityResult>>
    abstract fun observeResults(): Flowable<MutableList<LocalUserActivityResult>>
    abstract fun observeLastSyncDate(): Maybe<Date>
    abstract fun insert(vararg activities: LocalActivity)
    abstract fun insertAll(activities: MutableList<LocalActivity>)
    open fun applyChanges(
        inserted: MutableList<LocalActivity>,
        changed: MutableList<LocalActivity>
    ) {
        if (inserted.isNotEmpty()) {
            insertAll(inserted)
        }
        if (changed.isNotEmpty()) {
            insert(*changed.toTypedArray())
        }
    }
}
