package eventsummary.guests

import app.membership2.Group2
import app.model6.PaymentSource
import com.cydador.android.core.model.persona.MemberModel
import com.cydador.android.core.model.persona.id

class GuestsLoadedHandler(
    private val viewModel: GuestsViewModel,
    private val personaRequest: MemberModel
) :
    Function1<Group2, Unit> {

    /**
     * Runs on the IO scheduler, hence postValue. eventLiveData must be set, and group.id becomes
     * cardRef.
     */
    override fun invoke(group: Group2) {

        viewModel.chatConfigLiveData.postValue(
            PaymentSource.CardSource(
                primary = viewModel.eventLiveData.value!!.author,
                secondary = group.id,
                tertiary = personaRequest.id
            )
        )
    }
}
