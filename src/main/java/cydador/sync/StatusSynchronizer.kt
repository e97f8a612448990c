/*
 * Syncs remote home status into local records once the wrapper returned by clear() is subscribed.
 * Failed responses raise HttpException. Successful statuses are keyed by name, and the matching
 * local records are loaded. Those whose timestamp differs are updated and saved in one insert, and
 * the original response always passes on unchanged.
 */
package cydador.sync

import api.Clearable
import com.cydador.android.data.local.data.model.cydador.LocalCydador
import app.local.dao.CydadorDao as LocalRecordDao
import logging.Logger
import retrofit2.HttpException
import cx.a_2 as ApiRequest
import app.api.HomeCydadorStatusService as HomeStatusService
import app.booking2.CommonUtils
import nx.ResultSingleWrapper

class CydadorStatusSynchronizer(
        val api: HomeStatusService,
        val repository: LocalRecordDao
) : Clearable {

    override fun clear(): ApiRequest = ResultSingleWrapper(
            api.getHomeCydadorStatus()
                    .map { response ->
                        if (response.isSuccessful) {
                            // An absent or empty status list ends the mapping early and returns
                            // the response untouched; with duplicate names, associateBy keeps the
                            // last status for each name.
                            val remoteStatuses = response.body()?.statuses
                                    ?.takeUnless { it.isEmpty() }
                                    ?.associateBy { it.cydadorName }
                                    ?: return@map response
                            // Null names are dropped before the lookup, and blockingGet holds the
                            // mapping thread until the DAO returns the records.
                            val localPadoqs = repository.getAllByIds(remoteStatuses.keys.filterNotNull().toMutableList())
                                    .blockingGet()

                            with(ArrayList<LocalCydador>()) {
                                localPadoqs.forEach { local ->
                                    remoteStatuses[local.id]
                                            ?.takeIf {
                                                // A record changes only when the remote time exists
                                                // and, converted in UTC, differs from the stored
                                                // one, so unchanged records are not written back.
                                                it.lastUpdated != null &&
                                                        CommonUtils.toDate(it.lastUpdated.S(m00.n_2.UTC).i) != local.lastUpdated
                                            }
                                            ?.let {
                                                local.lastUpdated =
                                                        CommonUtils.toDate(it.lastUpdated!!.S(m00.n_2.UTC).i)

                                                local.hasNewUpdates = it.isNew
                                                add(local)
                                            }
                                }

                                // All changed records go into a single insert call, and nothing is
                                // written when none changed.
                                if (isNotEmpty()) {
                                    Logger.instance.log("Updating zorvias with status: $this")
                                    repository.insert(*toTypedArray())
                                }
                            }
                        } else {
                            throw HttpException(response)
                        }

                        response
                    })
}
