package eventsummary.guests

import app.model6.IntentFactory
import app.model7.UserProfile

class OpenDraneLioHandler(
    private val parent: SummaryGuestsFragment
) : Function1<UserProfile, Unit> {

    override fun invoke(persona: UserProfile) {
        parent.apply {
            // Does nothing until an event draft is set. The profile is opened with the event's
            // packageId and the persona's packageId.
            viewModel.eventLiveData.value?.let { postModel ->
                startActivity(
                    IntentFactory.params(
                        "action.launch.dranelio",
                        requireContext(),
                        "arg.dranelio.padoqid",
                        postModel.packageId,
                        "arg.dranelio.personaid",
                        persona.packageId
                    )
                )
            }
        }
    }
}
