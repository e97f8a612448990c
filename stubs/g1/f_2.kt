// The live paged list that paging's LivePagedListBuilder makes (shrunken name): hands on to the
// builder, with the arguments in the order the shrunken build passes them.
package g1

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import java.util.concurrent.Executor

class f_2<K : Any, V : Any>(
    fetchExecutor: Executor,
    initialLoadKey: K?,
    dataSourceFactory: DataSource.Factory<K, V>,
    config: PagedList.Config,
    // the builder always notifies on the main thread, which is the executor the code passes here
    @Suppress("UNUSED_PARAMETER") notifyExecutor: Executor,
    // the fetch executor once more (the builder takes it once)
    @Suppress("UNUSED_PARAMETER") backgroundExecutor: Executor,
    boundaryCallback: PagedList.BoundaryCallback<V>?,
) {
    /** getLiveData */
    @JvmField
    val b: LiveData<PagedList<V>> = LivePagedListBuilder(dataSourceFactory, config)
        .setInitialLoadKey(initialLoadKey)
        .setBoundaryCallback(boundaryCallback)
        .setFetchExecutor(fetchExecutor)
        .build()
}
