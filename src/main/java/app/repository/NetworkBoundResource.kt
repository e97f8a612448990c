package app.repository

import api.SyncMode
import app.resource.Resource
import app.resource.ScreenState
import cx.g_2
import cx.h_2
import cx.v_2
import io.reactivex.disposables.CompositeDisposable
import retrofit2.HttpException
import retrofit2.Response

/**
 * Serves one value from the database while it is brought up to date from the back end, emitting
 * each step as a [Resource] of the domain value through the emitter it is built with.
 *
 * The database is the source of truth: a fetched value is mapped to its local form
 * ([getRemoteMapper]) and saved ([saveCallResult]); the stream that [loadFromDisk] returns then
 * carries it to the emitter, mapped by [getDomainMapper]. The screen state's layout picks the
 * sources: [SyncMode.FULL] shows the stored value (as INTERMEDIATE) while the call runs and then
 * serves the saved one (as SUCCESS); [SyncMode.NETWORK_ONLY] only calls; [SyncMode.LOCAL_ONLY]
 * only reads. A failed call emits ERROR with [mapError]'s throwable. The work starts when the
 * resource is built, as the sync tasks do for each subscriber, and stops when that subscriber
 * cancels.
 */
abstract class NetworkBoundResource<Local, Remote, Domain>(
    emitter: h_2<*>,
    private val screenState: ScreenState
) {
    @Suppress("UNCHECKED_CAST")
    private val output = emitter as h_2<Resource<Domain>>

    private val disposables = CompositeDisposable()

    /** True once the call has ended, so stored values count as up to date. */
    @Volatile
    private var fetched = false

    abstract fun loadFromDisk(): g_2<Local>

    abstract fun createCall(): v_2<Response<Remote>>

    abstract fun getRemoteMapper(): ix.h_2<Remote, Local>

    abstract fun getDomainMapper(): ix.h_2<Local, Domain>

    /** Writes the fetched value, already in its local form, to the database. */
    abstract fun saveCallResult(value: Any)

    /** Whether a stored value is worth showing (an empty cache is not). */
    open fun isValid(result: Any?): Boolean = result != null

    /** Whether a fetched value (in its local form) is written to the database. */
    open fun shouldSave(item: Any?): Boolean = item != null

    open fun mapError(throwable: Throwable): Throwable = throwable

    init {
        output.setCancellable { disposables.dispose() }
        output.d(Resource(Resource.Status2.LOADING, null, null, null))
        when (screenState.layout) {
            SyncMode.LOCAL_ONLY -> {
                fetched = true
                observeDisk()
            }
            SyncMode.NETWORK_ONLY -> fetch(serveFromDisk = false)
            SyncMode.FULL -> {
                observeDisk()
                fetch(serveFromDisk = true)
            }
        }
    }

    private fun observeDisk() {
        disposables.add(
            loadFromDisk().subscribe(
                { local ->
                    if (isValid(local)) emit(local, Resource.Source.LOCAL)
                },
                { error -> fail(error) }
            )
        )
    }

    private fun fetch(serveFromDisk: Boolean) {
        disposables.add(
            createCall().subscribe(
                { response ->
                    val body = response.body()
                    if (!response.isSuccessful || body == null) {
                        fail(HttpException(response))
                        return@subscribe
                    }
                    val local = getRemoteMapper().apply(body)
                    fetched = true
                    if (shouldSave(local)) {
                        saveCallResult(local as Any)
                        // The disk stream brings the saved value; without one it is sent here.
                        if (!serveFromDisk) emit(local, Resource.Source.REMOTE)
                    } else {
                        emit(local, Resource.Source.REMOTE)
                    }
                },
                { error -> fail(error) }
            )
        )
    }

    private fun emit(local: Local, source: Resource.Source) {
        val status = if (fetched) Resource.Status2.SUCCESS else Resource.Status2.INTERMEDIATE
        output.d(Resource(status, getDomainMapper().apply(local), null, source))
    }

    private fun fail(error: Throwable) {
        val mapped = mapError(error)
        output.d(
            Resource<Domain>(Resource.Status2.ERROR, null, mapped.message, Resource.Source.REMOTE)
                .also { it.error = mapped }
        )
    }
}
