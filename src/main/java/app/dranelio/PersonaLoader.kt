/*
 * Picks the persona for the profile screen. If an id or name was given, it fetches that persona
 * from the community's API. Otherwise it shows the persona it is handed and loads that persona's
 * configuration.
 */
package app.dranelio

import app.calendar.toDraneLio
import rxjava.ext.subscribeFlowable
import ex.SchedulerProvider
import ey.Schedulers
import app.membership2.Persona

/**
 * Loads the persona of the community by [personaId] or [personaName] when either is set;
 * otherwise shows the given persona and loads its configuration.
 */
internal class PersonaLoader(
    val viewModel: ProfileViewModel,
    val personaId: String?,
    val personaName: String?,
    val communityId: String
) : (Persona?) -> Unit {
    override fun invoke(persona: Persona?) {
        when {
            // The id wins when both are set: with personaId "p1" and personaName "x", only
            // getPersonaById(communityId, "p1") is called.
            personaId != null || personaName != null -> viewModel.run {
                require(personaId != null || personaName != null) {
                    "Either an id or name must be set for persona"
                }
                // Null is passed to personaError and savedSignal before the request starts.
                personaError.j(null)
                savedSignal.j(null)

                // The fetch runs on the io scheduler, and LoadedHandler and LoadErrorHandler
                // receive results on the main thread. The subscription joins the view model's
                // disposables.
                cydadorRepository.api.let {
                    when {
                        personaId != null -> it.getPersonaById(communityId, personaId)
                        personaName != null -> it.getPersonaByName(communityId, personaName)
                        else -> throw IllegalArgumentException("Either a persona id or name must be set")
                    }
                }
                    .subscribeOn(Schedulers.io)
                    .observeOn(SchedulerProvider.mainThread())
                    .subscribeFlowable(onError = LoadErrorHandler(this), onNext = LoadedHandler(this))
                    .let { disposables.add(it) }
            }

            else -> {
                // A null persona still reaches loadPersonaConfig, and personaState then gets null.
                viewModel.personaState.j(persona?.toDraneLio())
                ProfileViewModel.loadPersonaConfig(viewModel, persona)
            }
        }
    }
}
