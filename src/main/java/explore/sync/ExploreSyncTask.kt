/*
 * Hands the emitter to an anonymous NetworkBoundResource built from one ExploreSyncRequest and
 * supplies its parts: the remote call searches the catalog api, CydadorResponseMapper turns the
 * response into cached rows, saveCallResult diffs those against the ExploreDao rows and applies
 * the difference, and loadFromDisk with GroupResultMapper yields Records from the cache. The
 * request's source and handler are cast back to CydadorCatalogApi and ExploreDao, which holds
 * because ExploreSyncRequest always uses that constructor pairing.
 */
package explore.sync

import app.api.CydadorCatalogApi
import app.local.dao.ExploreDao
import app.repository.NetworkBoundResource
import com.cydador.android.data.api.responses.ExplorePadoqsResponse
import com.cydador.android.data.local.data.model.LocalExploreCydadorWithGroupResult
import com.cydador.android.data.local.data.model.LocalExploreSubGroup
import com.cydador.android.data.local.data.model.toLocalExploreCydadorWithGroupResult
import forms.Record
import retrofit2.Response

/**
 * Executes the searching operation for explore padoqs.
 */
class ExploreSyncTask<T>(
    val request: ExploreSyncRequest
) : cx.i_2<T> {
    /**
     * Builds the resource with the emitter and request.filter and does nothing more; every method
     * below is an override of that class.
     */
    override fun a(
        emitter: cx.h_2<T>
    ) {
        object : NetworkBoundResource<List<LocalExploreCydadorWithGroupResult>, ExplorePadoqsResponse, List<Record>>(
            emitter, request.filter
        ) {
            override fun isValid(
                result: Any?
            ): Boolean {
                // A cached list counts as valid only when it is non-null and has at least one row;
                // null and empty both give false.
                return !(result as List<LocalExploreCydadorWithGroupResult>?).isNullOrEmpty()
            }

            override fun saveCallResult(
                item: Any
            ) {
                val results = item as List<LocalExploreCydadorWithGroupResult>
                // Same key as loadFromDisk: a null groupId is written and read under "*".
                val group = request.groupId ?: "*"
                val dao = request.handler as ExploreDao
                // Reads the first set of cached rows via blockingFirst and indexes them by id;
                // with duplicate ids the last row wins.
                val oldResults = dao.observeSearchResults(group)
                    .blockingFirst().associateBy { it.id }
                // Indexed the same way, so duplicate ids in the response collapse to the last one.
                val newResults = results.associateBy { it.id }

                // Example: cached ids {a, b} and response ids {b, c} give removals [a], inserts
                // [c] and updates [b].
                val removeIds = oldResults.keys - newResults.keys

                // Each insert links the cydador to its explore group, or an empty string when it has
                // none, under the requested group key.
                val inserts = (newResults.keys - oldResults.keys).map { id ->
                    checkNotNull(newResults[id]) {
                        "Failed to find new cydador for insert with id ($id)"
                    }.let { cydador ->
                        Pair(
                            LocalExploreSubGroup(
                                cydador.exploreGroup ?: "", group, id
                            ),
                            cydador.mapToStorable()
                        )
                    }
                }

                val updates = (oldResults.keys intersect newResults.keys).map { id ->
                    val oldCydador = checkNotNull(oldResults[id]) {
                        "Could not find existing cydador for update with id ($id)"
                    }
                    val cydador = checkNotNull(newResults[id]) {
                        "Could not find new cydador for update with id ($id)"
                    }
                    // The group is passed only when the cydador's explore group changed; otherwise
                    // it is null.
                    val group = if (oldCydador.exploreGroup != cydador.exploreGroup) {
                        cydador.exploreGroup
                    } else {
                        null
                    }
                    Pair(group, cydador.mapToStorable())
                }

                // Removals, inserts and updates go to the DAO in one call under the same group
                // key; null ids are dropped from the removals only.
                dao.applyExploreChanges(group, removeIds.filterNotNull().toMutableList(), inserts.toMutableList(), updates.toMutableList())
            }

            override fun shouldSave(
                item: Any?
            ): Boolean {
                // Empty lists give false; for an empty response saveCallResult would otherwise
                // mark every cached id as a removal.
                return (item as List<LocalExploreCydadorWithGroupResult>).isNotEmpty()
            }

            override fun createCall(): cx.v_2<Response<ExplorePadoqsResponse>> {
                // Exactly one of category and group carries groupId: allGroups false sends
                // category = groupId and group = null, allGroups true sends category = null and
                // group = groupId; a null groupId makes both null.
                return (request.source as CydadorCatalogApi).searchPadoqs(
                    category = if (request.allGroups) {
                        null
                    } else {
                        request.groupId
                    },
                    group = if (request.allGroups) {
                        request.groupId
                    } else {
                        null
                    }
                )
            }

            override fun loadFromDisk(): cx.g_2<List<LocalExploreCydadorWithGroupResult>> {
                val group = request.groupId ?: "*"
                // Uses the same key as saveCallResult, so both touch one set of cached rows.
                return cx.g_2.of((request.handler as ExploreDao).observeSearchResults(group))
            }

            override fun getDomainMapper(): ix.h_2<List<LocalExploreCydadorWithGroupResult>, List<Record>> {
                return GroupResultMapper
            }

            override fun getRemoteMapper(): ix.h_2<ExplorePadoqsResponse, List<LocalExploreCydadorWithGroupResult>> {
                return CydadorResponseMapper
            }
        }
    }

    private object GroupResultMapper : ix.h_2<List<LocalExploreCydadorWithGroupResult>, List<Record>> {
        override fun apply(
            results: List<LocalExploreCydadorWithGroupResult>
        ): List<Record> {
            // Maps each cached row to a Record via mapToDomain, keeping order and length.
            return results.map { it.mapToDomain() }
        }
    }

    /**
     * Maps each cydador in the response to a cached row, keeping response order.
     */
    private object CydadorResponseMapper : ix.h_2<ExplorePadoqsResponse, List<LocalExploreCydadorWithGroupResult>> {
        override fun apply(
            response: ExplorePadoqsResponse
        ): List<LocalExploreCydadorWithGroupResult> {
            // A null padoqs list maps to an empty list, which shouldSave rejects.
            return response.padoqs.orEmpty().map { it.toLocalExploreCydadorWithGroupResult() }
        }
    }
}
