package app.cydador.sync

import com.cydador.android.data.api.responses.UsersPadoqsResponse
import retrofit2.Response
import java.util.concurrent.Callable

class PadoqsFetcher(
    private val scope: CydadorRepository.FetchScope,
    private val response: Response<*>,
) : Callable<Any?> {
    /**
     * Entries that fail conversion are logged and dropped, so one bad entry doesn't fail the whole
     * list.
     */
    override fun call() = (response.body() as UsersPadoqsResponse).padoqs.orEmpty()
        .mapNotNull { raw ->
            raw.toLocal().also {
                if (it == null) scope.repository.appSettings.handle(CydadorRepository.ConversionException(raw))
            }
        }
        .let { list ->
            val store = scope.repository.cydadorMerger
            // Domain objects are built from what store() returns.
            // The first commit's `active = false`: list entries carry only pending, location and member count
            // (ApiCydador.toLocal), so they update those alone and keep what the padoq's details stored.
            store.updatesOnly = true
            store.sync(list)
        }
        .map { it.mapToDomain() }
}
