/*
 * Lists padoqs for one category, taking the category and its id from a Configuration parcel in the
 * starting intent. inject builds a PadoqsFilteredViewModelFactory from dependencies on the app
 * component plus the category id. The view model is then created lazily through ViewModelProvider,
 * so inject must run before viewModel is first read. getFilter and getFilterKey return the
 * category and its id.
 */
package com.cydador.android.ui.padoqs.category

import android.os.Parcelable
import androidx.lifecycle.ViewModelProvider
import app.category.ColorPalette
import com.cydador.android.ui.padoqs.PadoqsListViewModel
import converter.PostActionsConverter
import app.component.AppComponent
import ui.padoqs.filter.PadoqsFilteredViewModel
import filterstore.FilterRepository
import kotlinx.parcelize.Parcelize
import listscreen.PadoqsListActivity
import persona.PersonaRepository
import app.group.repository.GroupLookup as CydadorLookup
import app.sync2.ItemStateResolver
import java.util.Objects

class PadoqsByCategoryActivity : PadoqsListActivity() {

    /**
     * Read from the intent under KEY_CONFIGURATION.
     */
    @Parcelize
    data class Configuration(
        val category: ColorPalette,
        val categoryId: String
    ) : Parcelable

    /**
     * Read lazily, on first use, so the intent must already carry the Configuration extra by then.
     */
    private val configuration: Configuration by lazy {
        intent.getParcelableExtra<Configuration>(KEY_CONFIGURATION)
    }

    /**
     * Set only in inject; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: PadoqsFilteredViewModel.PadoqsFilteredViewModelFactory

    private val viewModel by lazy {
        // ViewModelProvider returns an existing model from viewModelStore if there is one, so the
        // factory is used only when no model exists yet.
        ViewModelProvider(viewModelStore, viewModelFactory).get(PadoqsFilteredViewModel::class.java)
    }

    companion object {
        private const val KEY_CONFIGURATION = "arg.padoqsbycategory.configuration"
        private const val NULL_COMPONENT_METHOD = "Cannot return null from a non-@Nullable component method"
    }

    // Builds the view model factory from the dependencies exposed by the app component.
    override fun inject(component: AppComponent) {
        // The category id reaches the view model through the factory.
        val categoryId = configuration.categoryId
        val personaRepository = PersonaRepository()
        val errorHandler = Objects.requireNonNull(component.downloader, NULL_COMPONENT_METHOD)
        val contentApi = Objects.requireNonNull(component.connectivityMonitor, NULL_COMPONENT_METHOD)
        // Two GroupLookup instances over connectivityMonitor, differing only in the second
        // argument (0 and 1), feed the ItemStateResolver.
        val firstLookup = CydadorLookup(contentApi, 0)
        val otherContentApi = Objects.requireNonNull(component.connectivityMonitor, NULL_COMPONENT_METHOD)
        val secondLookup = CydadorLookup(otherContentApi, 1)
        val tokenStore = Objects.requireNonNull(component.permissionChecker, NULL_COMPONENT_METHOD)
        val cydadorRepository = ItemStateResolver(firstLookup, secondLookup, PostActionsConverter(tokenStore))
        val cydadorApi = Objects.requireNonNull(component.linkResolver, NULL_COMPONENT_METHOD)
        // Only this screen builds a FilterRepository, over linkResolver, for the filtered view
        // model.
        val filterRepository = FilterRepository(cydadorApi)
        viewModelFactory = PadoqsFilteredViewModel.PadoqsFilteredViewModelFactory(
            personaRepository,
            errorHandler,
            cydadorRepository,
            filterRepository,
            categoryId
        )
    }

    /**
     * The first call triggers the lazy view model creation, which reads viewModelFactory.
     */
    override fun provideViewModel(): PadoqsListViewModel = viewModel

    override fun getFilter(): ColorPalette = configuration.category

    override fun getFilterKey(): String = configuration.categoryId
}
