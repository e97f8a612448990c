/*
 * Declares storage for LocalCydador records and for the progress of creating one. Reads come as
 * one-shot Single or Maybe results, or as Flowable streams keyed by id, uid or a list of ids.
 * Writes cover whole records, bulk lists and single fields such as the flag and text. applyChanges
 * combines delete, updateAll and insert to apply a sync diff.
 */
package app.local.dao

import com.cydador.android.data.local.data.model.LocalCreateCydadorProgress
import com.cydador.android.data.local.data.model.cydador.LocalCydador
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

abstract class CydadorDao {

    abstract fun deleteAll()
    abstract fun insert(vararg cydador: LocalCydador)
    abstract fun insertCreateProgress(localCreateCydadorProgress: LocalCreateCydadorProgress): Long
    abstract fun getCreateProgress(): Single<LocalCreateCydadorProgress>
    abstract fun getAll(): Single<MutableList<LocalCydador>>
    abstract fun getAllByIds(ids: MutableList<String>): Single<MutableList<LocalCydador>>
    /**
     * A Maybe, so a missing id completes empty instead of failing.
     */
    abstract fun findById(id: String): Maybe<LocalCydador>
    abstract fun observeById(id: String): Flowable<LocalCydador>
    abstract fun observeAll(): Flowable<List<LocalCydador>>
    /**
     * Unlike observeById, this stream's item type is nullable.
     */
    abstract fun observeByUid(uid: String): Flowable<LocalCydador?>
    abstract fun observeAllByIds(ids: MutableList<String>): Flowable<List<LocalCydador>>
    abstract fun update(cydador: LocalCydador)
    abstract fun updateAll(padoqs: MutableList<LocalCydador>)
    abstract fun updateFlag(id: String, flim: Boolean)
    abstract fun updateCydadorText(id: String, text: String)
    abstract fun delete(padoqs: MutableList<LocalCydador>)
    abstract fun deleteById(id: String)
    /**
     * Applies a sync diff in the order delete, update, insert. Empty lists are skipped, so no
     * empty call reaches the DAO. A cydador in both deleted and created ends up present.
     */
    open fun applyChanges(
        deleted: MutableList<LocalCydador>,
        changed: MutableList<LocalCydador>,
        created: MutableList<LocalCydador>
    ) {
        if (deleted.isNotEmpty()) {
            // delete and updateAll take the lists directly, while the vararg insert below needs
            // toTypedArray.
            delete(deleted)
        }
        if (changed.isNotEmpty()) {
            updateAll(changed)
        }
        if (created.isNotEmpty()) {
            insert(*created.toTypedArray())
        }
    }
}
