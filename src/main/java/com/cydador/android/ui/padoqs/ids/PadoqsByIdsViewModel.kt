/*
 * Builds the list by fetching details for each configured id through RemoteFetcher.fetchPage, each
 * on Schedulers.IO. Every outcome is wrapped in a Result, so one failing id does not fail the
 * whole list. CombinedSingle merges the outcomes: failures are logged, and successes become
 * summaries inside UiState.Loaded. Factory passes the ids and the fetcher to each new model.
 */
package com.cydador.android.ui.padoqs.ids

import androidx.lifecycle.ViewModel
import com.cydador.android.ui.padoqs.PadoqsListViewModel
import forms.Record
import logging.Logger
import app.mapper.Mappers
import app.network.ErrorHandler
import operators.CombinedSingle
import persona.PersonaRepository
import reactive.RemoteFetcher
import rx.Single2
import scheduling.Schedulers
import app.sync2.ItemStateResolver

class PadoqsByIdsViewModel(
    context: PersonaRepository,
    preferences: ErrorHandler,
    cydadorRepository: ItemStateResolver,
    private val detailsRepository: RemoteFetcher,
    private val ids: List<String>
) : PadoqsListViewModel(context, preferences, cydadorRepository) {

    /**
     * Puts the id in the message, so the logged error names the id that failed.
     */
    class DetailsRetrievalException(id: String, cause: Throwable) : Exception("Failed to retrieve details for $id", cause)

    override fun loadPadoqs(): Single2<UiState.Loaded> {
        /**
         * One Single per id, built in the order of ids.
         */
        val complexSource = ids
            .map { id ->
                detailsRepository.fetchPage(id)
                    .subscribeOn(Schedulers.IO)
                    .map { record -> Result.success(record) }
                    .onErrorReturn { throwable -> Result.failure(DetailsRetrievalException(id, throwable)) }
            }

        /**
         * Generics are erased at runtime, so the second filterIsInstance checks only for Result.
         * Successes whose record or summary is null are dropped by mapNotNull. For ids a, b and c
         * where b fails, b is logged and Loaded holds two items.
         */
        return CombinedSingle(complexSource) { data ->
            val results = data
                .filterIsInstance(Result::class.java)
                .filterIsInstance<Result<Record>>()
            // 1. Filter all the failed padoqs.
            results
                .filter { result -> result.isFailure }
                .forEach { failure ->
                    val cause = failure.exceptionOrNull()
                    // Failures are only logged; the screen sees just the shorter list, and if
                    // every id fails the base class shows Empty.
                    Logger.e(cause, "Failed to retrieve cydador details")
                }
            // 2. Filter the rest
            results
                .filter { result -> result.isSuccess }
                // 3. Convert to list items.
                .mapNotNull { result -> result.getOrNull()?.let(Mappers::toSummary) }
                // 4. Wrap the set of items.
                .let(UiState::Loaded)
        }
    }

    /**
     * Keeps the fetcher and the ids so that each model it creates loads the same list.
     */
    class Factory(
        context: PersonaRepository,
        preferences: ErrorHandler,
        cydadorRepository: ItemStateResolver,
        private val detailsRepository: RemoteFetcher,
        private val ids: List<String>
    ) : ViewModelFactory(context, preferences, cydadorRepository) {

        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            // The cast is unchecked: create always returns a PadoqsByIdsViewModel, which matches
            // the class the activity requests.
            @Suppress("UNCHECKED_CAST")
            return PadoqsByIdsViewModel(context, preferences, cydadorRepository, detailsRepository, ids) as T
        }
    }
}
