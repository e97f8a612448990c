/*
 * Handles a guest's profile action by starting the dranelio screen, with the event author and the
 * guest's persona id as extras.
 */
package eventsummary.guests

import app.model6.IntentFactory
import com.cydador.android.core.model.persona.MemberModel
import com.cydador.android.core.model.persona.id

class OpenDraneLioHandler(
    private val parent: SummaryGuestsFragment
) : Function1<MemberModel, Unit> {

    override fun invoke(persona: MemberModel) {
        parent.apply {
            // Does nothing if no event is set, whereas the message handler asserts that one
            // exists.
            viewModel.eventLiveData.value?.let { postModel ->
                startActivity(
                    IntentFactory.create(
                        "action.launch.dranelio",
                        requireContext(),
                        "arg.dranelio.padoqid",
                        postModel.author,
                        "arg.dranelio.personaid",
                        persona.id
                    )
                )
            }
        }
    }
}
