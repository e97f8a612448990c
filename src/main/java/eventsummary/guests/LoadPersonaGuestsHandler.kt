/*
 * Handles a guest's message action. It looks up the group for the event author through
 * profileRepository, then passes the result to GuestsLoadedHandler, which builds the chat
 * configuration, and any error to LoadErrorHandler.
 */
package eventsummary.guests

import com.cydador.android.core.model.persona.MemberModel
import app.rx.AppSchedulers as Schedulers
import rxjava.ext.subscribeSingleBy

class LoadPersonaGuestsHandler(
    private val parent: SummaryGuestsFragment
) : Function1<MemberModel, Unit> {

    override fun invoke(persona: MemberModel) {
        parent.apply {

            viewModel.apply {
                disposables.add(
                    profileRepository.getContentSize(
                        eventLiveData.value!!.author
                    )
                        // The lookup reads the database, which the main thread may not do.
                        .subscribeOn(Schedulers.io)
                        .subscribeSingleBy(
                            LoadErrorHandler(viewModel),
                            onSuccess = GuestsLoadedHandler(viewModel, persona)
                        )
                )
            }
        }
    }
}
