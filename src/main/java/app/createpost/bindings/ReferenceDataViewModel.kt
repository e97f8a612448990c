/*
 * Starts two independent requests for a customer, one for settings and one for personas. Each
 * request is subscribed with its own error handler, and its disposable is added to disposables.
 * The nested factory builds the view model from the same five dependencies in the same order.
 */
package app.createpost.bindings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.data.RxViewModel
import app.links.LinkHost
import app.network.ErrorHandler
import app.cydador.repository.CydadorFetcher
import app.persona.PersonaRepository
import app.sync2.ItemLookup

/** Loads a customer's settings and personas in the background; failures go to the matching
 *  error handlers. */
class ReferenceDataViewModel(
    appContext: LinkHost,
    val accountRepository: ErrorHandler,
    private val eventRepository: PersonaRepository,
    private val userRepository: ItemLookup,
    private val personaRepository: CydadorFetcher,
) : RxViewModel(appContext) {

    /**
     * Each call starts both requests again and adds two more disposables. The settings request
     * gets SettingsSyncErrorHandler, and the personas request gets PersonaErrorHandler, which also
     * receives customerId.
     */
    fun loadData(customerId: String) {
        val settingsRequest = userRepository.database.fetchSettings(customerId)
        val scheduler = ey.a_2.c
        val settingsDisposable =
            dy.e_2.g(nx.i_2(settingsRequest.w(scheduler)), SettingsSyncErrorHandler(this), null, 2)
        disposables.b(settingsDisposable)

        val personasRequest = personaRepository.service.fetchPersonas(customerId, true)
        val personasDisposable =
            dy.e_2.g(nx.i_2(personasRequest.w(scheduler)), PersonaErrorHandler(this, customerId), null, 2)
        disposables.b(personasDisposable)
    }

    /** Creates [ReferenceDataViewModel] with its dependencies. */
    internal class ViewModelFactory(
        private val appContext: LinkHost,
        private val accountRepository: ErrorHandler,
        private val eventRepository: PersonaRepository,
        private val userRepository: ItemLookup,
        private val personaRepository: CydadorFetcher,
    ) : ViewModelProvider.Factory {
        /**
         * The cast is unchecked: whatever modelClass is asked for, this factory returns a
         * ReferenceDataViewModel.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ReferenceDataViewModel(
                appContext,
                accountRepository,
                eventRepository,
                userRepository,
                personaRepository,
            ) as T
    }
}
