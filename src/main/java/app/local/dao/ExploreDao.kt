/*
 * Declares storage for explore subgroups and the cydadors in them, plus a search stream over both.
 * applyExploreChanges applies one subgroup's diff in a fixed order. It first removes deleted uids
 * from the group, then inserts new cydador and subgroup pairs, then replaces changed cydadors and
 * updates their subgroup rows. It ends with clearStale.
 */
package app.local.dao

import com.cydador.android.data.local.data.model.LocalExploreCydador
import com.cydador.android.data.local.data.model.LocalExploreCydadorWithGroupResult
import com.cydador.android.data.local.data.model.LocalExploreSubGroup
import io.reactivex.Flowable

abstract class ExploreDao {
    abstract fun insertSubGroups(subGroups: List<LocalExploreSubGroup>)
    abstract fun insertPadoqs(sources: List<LocalExploreCydador>)
    abstract fun updateSubGroups(origins: List<LocalExploreSubGroup>)
    abstract fun replacePadoqs(sources: List<LocalExploreCydador>)
    abstract fun updateCydador(sources: LocalExploreCydador?)
    abstract fun clearStale()
    abstract fun deleteFromGroup(subGroupId: String, localCydadorId: String)
    abstract fun observeSearchResults(searchQuery: String): Flowable<List<LocalExploreCydadorWithGroupResult>>
    open fun applyExploreChanges(
        subGroupId: String,
        localUIDSDeleted: MutableList<String>,
        changed: MutableList<Pair<LocalExploreSubGroup, LocalExploreCydador>>,
        changedCydador: MutableList<Pair<String?, LocalExploreCydador>>
    ) {
        if (localUIDSDeleted.isNotEmpty()) {
            // Each uid is removed with its own call, scoped to subGroupId.
            for (uid in localUIDSDeleted) {
                deleteFromGroup(subGroupId, uid)
            }
        }
        if (changed.isNotEmpty()) {
            // Cydadors are inserted before the subgroup rows that pair with them.
            insertPadoqs(changed.map {
                it.second
            })
            insertSubGroups(changed.map {
                it.first
            })
        }
        if (changedCydador.isNotEmpty()) {
            replacePadoqs(changedCydador.map {
                it.second
            })
            // Pairs with a null or empty first value keep their cydador replacement but get no
            // subgroup update.
            updateSubGroups(changedCydador.filter {
                !it.first.isNullOrEmpty()
            }.map {
                // The filter above leaves first non-empty, so the fallback is never taken; for
                // example ("g1", cydador with id "c7") becomes LocalExploreSubGroup("g1",
                // subGroupId, "c7").
                LocalExploreSubGroup(it.first ?: "", subGroupId, it.second.id)
            })
        }
        // Runs on every call, even when all three lists are empty.
        clearStale()
    }
}
