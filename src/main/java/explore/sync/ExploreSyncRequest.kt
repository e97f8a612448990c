/*
 * A type-0 DataSource that adds the ScreenState filter, optional group id and allGroups flag
 * ExploreSyncTask reads.
 */
package explore.sync

import app.api.CydadorCatalogApi
import app.local.dao.ExploreDao
import app.resource.Resource
import app.resource.ScreenState
import forms.Record

class ExploreSyncRequest(
    source: CydadorCatalogApi,
    handler: ExploreDao,
    val filter: ScreenState,
    val groupId: String?,
    val allGroups: Boolean
) : DataSource<cx.g_2<Resource<List<Record>>>>(
    source,
    handler
)
