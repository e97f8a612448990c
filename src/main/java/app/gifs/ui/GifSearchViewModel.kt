/*
 * Serves paged GIF results for either a trending feed or a text search. Each action builds a data
 * source factory and posts two LiveData objects: one carries the PagedList and the other carries
 * the load state, so observers must re-observe both after every post. The factory records each
 * data source it creates, and LoadStateMapper switches the load-state LiveData onto that source.
 * As a result, after a reload the load state follows the newest source. The mode and query fields
 * remember the last request, so repeated identical calls do nothing.
 */
package app.gifs.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.paging.PositionalDataSource
import api.ItemApi
import app.drawer.toRangePair
import app.network.ErrorHandler
import app.file.FilePair
import app.persona.PersonaRepository
import app.text.SpanPair
import java.util.concurrent.Executors

class GifSearchViewModel(
    private val errorReporter: ErrorHandler,
    private val gifRepository: PersonaRepository,
    private val gifApi: ItemApi
) : ViewModel() {

    enum class LoadState {
        LOADING, LOADED, FAILED
    }

    enum class SearchMode {
        TRENDING, SEARCH
    }

    private val disposables = fx.b_2(0)
    private val executor = Executors.newFixedThreadPool(5)
    private var mode: SearchMode? = null
    private var query: String? = null

    val pagedLists = MutableLiveData<LiveData<PagedList<FilePair>>>()
    val loadStates = MutableLiveData<LiveData<LoadState>>()

    /**
     * The first load asks for 80 items and each later page for 40. A fetch starts once the user is
     * within 40 items of the loaded edge. With placeholders off, the list only grows as pages
     * arrive. A maximum size of Int.MAX_VALUE keeps every loaded page.
     */
    private val pagedListConfig = PagedList.Config.Builder()
        .setEnablePlaceholders(false)
        .setInitialLoadSizeHint(40 * 2)
        .setPageSize(40)
        .setPrefetchDistance(40)
        .setMaxSize(Int.MAX_VALUE)
        .build()

    /*
     * Actions
     */
    fun search(query: String) {
        // An empty or whitespace-only query shows the trending feed instead.
        if (query.isBlank()) {
            showTrending()
            return
        }
        // The same query in search mode is skipped only when a list already exists, so the very
        // first call always builds one.
        if (pagedLists.value != null && mode == SearchMode.SEARCH && this.query == query) {
            return
        }

        // The mode and query are set before posting, so the next call's guard compares against
        // this request.
        this@GifSearchViewModel.mode = SearchMode.SEARCH
        this@GifSearchViewModel.query = query

        val dataSourceFactory = SearchDataSourceFactory(query)
        // switchMap moves to each new source's loadState whenever the factory creates a source,
        // for example after invalidation.
        val loadStateFactory = Transformations.switchMap(dataSourceFactory.dataSourceLiveData, LoadStateMapper)
        loadStates.postValue(loadStateFactory)

        val pagedListBuilder = LivePagedListBuilder(dataSourceFactory, pagedListConfig)
            .setFetchExecutor(executor)
        // postValue lets this run on any thread. The new LiveData reaches observers later, on the
        // main thread.
        pagedLists.postValue(pagedListBuilder.build())
    }

    fun showTrending() {
        // Trending has no query, so only the mode and an existing list decide whether to skip.
        if (pagedLists.value != null && mode == SearchMode.TRENDING) {
            return
        }

        this@GifSearchViewModel.mode = SearchMode.TRENDING

        val dataSourceFactory = TrendingDataSourceFactory()
        val loadStateFactory = Transformations.switchMap(dataSourceFactory.dataSourceLiveData, LoadStateMapper)
        loadStates.postValue(loadStateFactory)

        val pagedListBuilder = LivePagedListBuilder(dataSourceFactory, pagedListConfig)
            .setFetchExecutor(executor)
        pagedLists.postValue(pagedListBuilder.build())
    }

    override fun onCleared() {
        super.onCleared()
        disposables.d()
        // The pool stops accepting new fetch tasks once the ViewModel is gone.
        executor.shutdown()
    }

    /**
     * Data Source Factory
     */
    internal abstract inner class DataSourceFactory<T : DataSource<Int, FilePair>> :
        androidx.paging.DataSource.Factory<Int, FilePair>() {
        val dataSourceLiveData = MutableLiveData<T>()
        override fun create(): DataSource<Int, FilePair> {
            val dataSource = this.createDataSource()
            // postValue is used because the paging library may call create() off the main thread.
            dataSourceLiveData.postValue(dataSource)
            return dataSource
        }

        abstract fun createDataSource(): T
    }

    internal inner class TrendingDataSource : GifDataSource() {
        override fun loadItems(pos: Int, size: Int): cx.v_2<List<SpanPair>> {
            return gifApi.getItemsRange(pos, size)
        }
    }

    internal inner class TrendingDataSourceFactory : DataSourceFactory<GifDataSource>() {
        override fun createDataSource(): GifDataSource {
            return TrendingDataSource()
        }
    }

    internal inner class SearchDataSource(private val query: String) : GifDataSource() {
        override fun loadItems(pos: Int, size: Int): cx.v_2<List<SpanPair>> {
            return gifApi.getItemsPage(query, pos, size)
        }
    }

    internal inner class SearchDataSourceFactory(private val query: String) : DataSourceFactory<GifDataSource>() {
        override fun createDataSource(): GifDataSource {
            return SearchDataSource(query)
        }
    }

    /**
     * Data Source
     */
    internal abstract inner class GifDataSource:PositionalDataSource<FilePair>(){
        val loadState=MutableLiveData<LoadState>()

        abstract fun loadItems(pos:Int,size:Int):cx.v_2<List<SpanPair>>

        override fun loadInitial(
            params: androidx.paging.PositionalDataSource.LoadInitialParams,
            callback: androidx.paging.PositionalDataSource.LoadInitialCallback<FilePair>
        ) {
            // The state goes to LOADING before the fetch. On failure the error is logged and
            // reported, the state becomes FAILED, and the callback is not called.
            loadState.postValue(LoadState.LOADING)
            disposables.b(dy.e_2.f(
                tx.r_2(loadItems(params.requestedStartPosition, params.requestedLoadSize)) { gifs: List<SpanPair> ->
                    gifs.map { it.toRangePair() }
                }
                .w(ey.a_2.c),
                { e: Throwable ->
                    x00.a_2.a.e(e, "Failed to get gifs")
                    errorReporter.handle(e)
                    loadState.postValue(LoadState.FAILED)
                }, { groups: List<FilePair> ->
                    loadState.postValue(LoadState.LOADED)
                    // The items are reported as starting at position 0 with no total count, which
                    // matches the config's disabled placeholders.
                    callback.onResult(groups, 0)
                })
            )
        }

        override fun loadRange(
            params: androidx.paging.PositionalDataSource.LoadRangeParams,
            callback: androidx.paging.PositionalDataSource.LoadRangeCallback<FilePair>
        ) {
            // Later pages continue from startPosition. For example, after the initial 80 items the
            // next range starts at 80 with a size of 40.
            loadState.postValue(LoadState.LOADING)
            disposables.b(dy.e_2.f(
                tx.r_2(loadItems(params.startPosition, params.loadSize)) { gifs: List<SpanPair> ->
                    gifs.map { it.toRangePair() }
                }
                .w(ey.a_2.c),
                { e: Throwable ->
                    x00.a_2.a.e(e, "Failed to get gifs")
                    errorReporter.handle(e)
                    loadState.postValue(LoadState.FAILED)
                }, { groups: List<FilePair> ->
                    loadState.postValue(LoadState.LOADED)
                    callback.onResult(groups)
                }))

        }

    }

    /**
     * View Model Factory
     */
    class ViewModelFactory(
        private val errorReporter: ErrorHandler,
        private val gifRepository: PersonaRepository,
        private val gifApi: ItemApi
    ) : ViewModelProvider.Factory {
        /**
         * A new GifSearchViewModel is returned for any modelClass and cast to T.
         */
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return GifSearchViewModel(
                errorReporter,
                gifRepository,
                gifApi
            )
                    as T
        }

    }
}
