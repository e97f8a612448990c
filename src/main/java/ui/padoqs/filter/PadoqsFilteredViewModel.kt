/*
 * Supplies a padoqs list screen with only the items of one group, chosen by a fixed filter key.
 * The load asks the api for that group and wraps the result in a ListObservable, which applies the
 * mapper to turn records into the Loaded UI state. The nested factory carries the filter key so
 * that every model it creates is bound to that key.
 */
package ui.padoqs.filter

import androidx.lifecycle.ViewModel
import api.CydadorApi
import app.mapper.toSummary
import app.network.ErrorHandler
import app.sync2.ItemStateResolver
import com.cydador.android.ui.padoqs.PadoqsListViewModel
import filters.FilterRepository
import forms.Record
import ix.h_2
import observables.ListObservable
import persona.PersonaRepository
import reactive.Single2

class PadoqsFilteredViewModel(
    personaRepository: PersonaRepository,
    errorHandler: ErrorHandler,
    interestRepository: ItemStateResolver,
    private val filterRepository: FilterRepository,
    private val filterKey: String
) : PadoqsListViewModel(
    personaRepository,
    errorHandler,
    interestRepository
) {
    /**
     * The filter key is passed unchanged on each load, so reloading always asks for the same
     * group.
     */
    override fun loadPadoqs(): Single2<PadoqsListViewModel.UiState.Loaded> {
        // Throws ClassCastException when the repository's api is not a CydadorApi.
        val api = filterRepository.api as CydadorApi
        val sourceObservable = api.getPadoqsByGroup(filterKey)
        return ListObservable(sourceObservable, PadoqsToCellModelMapper)
    }

    /**
     * Stateless singleton, so one instance serves every view model. It keeps the order of the
     * records, and an empty record list gives a Loaded state with an empty list.
     */
    object PadoqsToCellModelMapper :
        h_2<List<Record>, PadoqsListViewModel.UiState.Loaded> {

        override fun apply(padoqs: List<Record>): PadoqsListViewModel.UiState.Loaded {
            return PadoqsListViewModel.UiState.Loaded(padoqs.map { it.toSummary() })
        }
    }

    class PadoqsFilteredViewModelFactory(
        personaRepository: PersonaRepository,
        errorHandler: ErrorHandler,
        interestRepository: ItemStateResolver,
        private val filterRepository: FilterRepository,
        private val filterKey: String
    ) : PadoqsListViewModel.ViewModelFactory(
        personaRepository,
        errorHandler,
        interestRepository
    ) {
        /**
         * The persona repository, error handler and interest repository are the base factory's
         * members. modelClass is ignored, and the result is bound to this factory's filterKey.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The cast to T is unchecked, so asking for an unrelated class fails with a
            // ClassCastException where the result is used, not here.
            return PadoqsFilteredViewModel(
                context,
                preferences,
                cydadorRepository,
                filterRepository,
                filterKey
            ) as T
        }
    }
}
