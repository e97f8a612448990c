package app.explore

import api.CydadorApi
import app.api.CydadorCatalogApi
import app.drawer.isNetworkError
import app.errors.NetworkUnavailableException
import app.local.dao.ExploreDao
import app.model14.GeoPoint
import app.resource.Resource
import app.resource.ScreenState
import com.cydador.android.data.api.responses.ExplorePadoqsResponse
import com.cydador.android.data.api.responses.models.cydador.ApiCydador
import com.cydador.android.data.local.data.model.toLocalExploreCydadorWithGroupResult
import explore.sync.ExploreSyncRequest
import explore.sync.ExploreSyncTask
import forms.Record
import java.util.Locale
import retrofit2.HttpException
import retrofit2.Response

/**
 * Repository to access communities from the remote API and the local explore cache.
 */
class CommunityRepository(
    val api: CydadorCatalogApi,
    val cache: ExploreDao,
) : CydadorApi {
    /**
     * Get details about a specific community.
     *
     * @param id Identifier of the community.
     * @return Community details.
     */
    override fun getCydador(id: String): cx.v_2<Record> =
        tx.r_2(api.getCydador(id), CommunityMapper)

    /**
     * Emits resources built by an explore sync task over both the API and the local cache for this
     * query and filter.
     */
    override fun getPadoqsFiltered(
        query: String?,
        filter: ScreenState,
        includeOwned: Boolean,
    ): cx.g_2<Resource<List<Record>>> = ox.e_2(
        ExploreSyncTask(
            ExploreSyncRequest(
                api,
                cache,
                filter,
                query,
                includeOwned,
            ),
        ),
        5,
    )

    /**
     * Save the changes of a community to the cache.
     *
     * @param community Details about a community.
     */
    override fun saveCydador(community: Record) {
        // Converts to the local explore model before the cache stores it.
        cache.updateCydador(community.toLocalExploreCydadorWithGroupResult())
    }

    /**
     * Run a query on communities near a latitude and longitude.
     *
     * @param query Text to use to compare community names against.
     * @param location Latitude and longitude to restrict to communities near.
     */
    override fun searchPadoqs(
        query: String,
        location: GeoPoint?,
        groupId: String?,
        userOnly: Boolean,
    ): cx.v_2<List<Record>> {
        val lastLocation = if (location != null) {
            // Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale. For
            // example, 51.5 and -0.12 become "51.500000,-0.120000".
            String.format(Locale.ENGLISH, "%f,%f", location.latitude, location.longitude)
        } else {
            null
        }
        return api.searchPadoqs(
            name = query,
            search = lastLocation,
            category = if (userOnly) null else groupId,
            group = if (userOnly) groupId else null,
        )
            .q { error: Throwable ->
                val result = if (error.isNetworkError()) {
                    NetworkUnavailableException()
                } else {
                    error
                }
                tx.j_2(kx.a_2.j_2<Any?, Throwable>(result))
            }
            .n(CommunityListResponseMapper)
    }

    /**
     * Get communities that a [groupId] has published.
     *
     * @param groupId Identifier of the publishing group.
     * @return Publications of a group.
     */
    override fun getPadoqsByGroup(groupId: String?): cx.v_2<List<Record>> =
        api.searchPadoqs(
            group = groupId,
        )
            .n(CommunityListMapper)

    /**
     * Throws HttpException for non-2xx responses; on success the body must be non-null or !!
     * throws.
     */
    private object CommunityListMapper : ix.h_2<Response<ExplorePadoqsResponse>, List<Record>> {
        override fun apply(response: Response<ExplorePadoqsResponse>): List<Record> =
            if (response.isSuccessful) {
                val body = response.body()!!
                val communities = body.padoqs.orEmpty()
                communities.map { item ->
                    item.toDomain()
                }
            } else {
                throw HttpException(response)
            }
    }

    private object CommunityListResponseMapper :
        ix.h_2<Response<ExplorePadoqsResponse>, List<Record>> {
        override fun apply(response: Response<ExplorePadoqsResponse>): List<Record> {
            if (!response.isSuccessful) throw HttpException(response)
            val body = response.body()!!
            return body.padoqs.orEmpty().map { item ->
                item.toDomain()
            }
        }
    }

    /**
     * Maps a single API community to the domain record for getCommunity.
     */
    private object CommunityMapper : ix.h_2<ApiCydador, Record> {
        override fun apply(key: ApiCydador): Record = key.toDomain()
    }
}
