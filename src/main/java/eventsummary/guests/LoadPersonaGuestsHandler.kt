package eventsummary.guests

import app.model7.UserProfile
import app.rx.Schedulers
import rxjava.ext.subscribeSingleBy

class LoadPersonaGuestsHandler(
    private val parent: SummaryGuestsFragment
) : Function1<UserProfile, Unit> {

    override fun invoke(persona: UserProfile) {
        parent.apply {

            viewModel.apply {
                // The request is kept in the view model's disposables. eventLiveData must already
                // hold a draft, because the !! throws otherwise.
                disposables.add(
                    profileRepository.getContentSize(
                        eventLiveData.value!!.packageId
                    )
                        .observeOn(Schedulers.IO)
                        .subscribeSingleBy(
                            LoadErrorHandler(viewModel),
                            onSuccess = GuestsLoadedHandler(viewModel, persona)
                        )
                )
            }
        }
    }
}
