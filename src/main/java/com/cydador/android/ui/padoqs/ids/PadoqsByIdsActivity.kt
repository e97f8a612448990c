/*
 * Lists padoqs named by an explicit list of ids, with a title and a sort order, all read from a
 * Configuration parcel in the starting intent. inject builds a PadoqsByIdsViewModel.Factory from a
 * RemoteFetcher over component.database, the same ItemStateResolver setup the category screen
 * uses, and the ids. The view model is created lazily through ViewModelProvider, so inject must
 * run before it is read. getFilter returns the sort order and getFilterKey returns the title.
 */
package com.cydador.android.ui.padoqs.ids

import android.os.Parcelable
import androidx.lifecycle.ViewModelProvider
import app.category.ColorPalette
import com.cydador.android.ui.padoqs.PadoqsListViewModel
import converter.PostActionsConverter
import app.component.AppComponent
import kotlinx.parcelize.Parcelize
import listscreen.PadoqsListActivity
import persona.PersonaRepository
import reactive.RemoteFetcher
import app.group.repository.GroupLookup as CydadorLookup
import app.sync2.ItemStateResolver
import java.util.Objects

class PadoqsByIdsActivity : PadoqsListActivity() {

    /**
     * The ids are passed to the view model unchanged and in this order.
     */
    @Parcelize
    data class Configuration(
        val title: String,
        val sortOrder: ColorPalette,
        val ids: List<String>
    ) : Parcelable

    /**
     * Read lazily, so the intent must carry this extra under KEY_CONFIGURATION before first use.
     */
    private val configuration: Configuration by lazy {
        intent.getParcelableExtra<Configuration>(KEY_CONFIGURATION)
    }

    /**
     * Assigned in inject; any earlier read of viewModel fails because this lateinit is still
     * unset.
     */
    lateinit var viewModelFactory: PadoqsByIdsViewModel.Factory

    private val viewModel by lazy {
        // The factory is used only when viewModelStore does not already hold a
        // PadoqsByIdsViewModel.
        ViewModelProvider(viewModelStore, viewModelFactory).get(PadoqsByIdsViewModel::class.java)
    }

    companion object {
        private const val KEY_CONFIGURATION = "arg.padoqsbyids.configuration"
        private const val NULL_COMPONENT_METHOD = "Cannot return null from a non-@Nullable component method"
    }

    // Builds the view model factory from the dependencies exposed by the app component.
    override fun inject(component: AppComponent) {
        // Each id is fetched separately by the view model.
        val ids = configuration.ids
        val personaRepository = PersonaRepository()
        val errorHandler = Objects.requireNonNull(component.downloader, NULL_COMPONENT_METHOD)
        val storageApi = Objects.requireNonNull(component.database, NULL_COMPONENT_METHOD)
        // Unlike the category screen, details come from storageApi rather than from the cydador
        // lookups.
        val detailsRepository = RemoteFetcher(storageApi)
        val contentApi = Objects.requireNonNull(component.connectivityMonitor, NULL_COMPONENT_METHOD)
        // As on the category screen, two lookups over connectivityMonitor, with second arguments 0
        // and 1, feed the resolver.
        val firstLookup = CydadorLookup(contentApi, 0)
        val otherContentApi = Objects.requireNonNull(component.connectivityMonitor, NULL_COMPONENT_METHOD)
        val secondLookup = CydadorLookup(otherContentApi, 1)
        val tokenStore = Objects.requireNonNull(component.permissionChecker, NULL_COMPONENT_METHOD)
        val cydadorRepository = ItemStateResolver(firstLookup, secondLookup, PostActionsConverter(tokenStore))
        viewModelFactory = PadoqsByIdsViewModel.Factory(
            personaRepository,
            errorHandler,
            cydadorRepository,
            detailsRepository,
            ids
        )
    }

    /**
     * Returned as the base type, so the shared list screen handles it like any other list view
     * model.
     */
    override fun provideViewModel(): PadoqsListViewModel = viewModel

    override fun getFilter(): ColorPalette = configuration.sortOrder

    /**
     * The title serves as the filter key, since this screen has no category id.
     */
    override fun getFilterKey(): String = configuration.title
}
