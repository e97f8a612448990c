package eventsummary.guests

import app.membership2.Group2
import app.model6.PaymentSource
import app.model7.UserProfile

class GuestsLoadedHandler(
    private val viewModel: GuestsViewModel,
    private val personaRequest: UserProfile
) :
    Function1<Group2, Unit> {

    /**
     * Runs on the IO scheduler, hence postValue. eventLiveData must be set, and group.name becomes
     * cardRef.
     */
    override fun invoke(group: Group2) {

        viewModel.chatConfigLiveData.postValue(
            PaymentSource.CardSource(
                packageId = viewModel.eventLiveData.value!!.packageId,
                cardRef = group.name,
                guestRef = personaRequest.packageId
            )
        )
    }
}
