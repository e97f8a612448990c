package joinpadoq

import androidx.lifecycle.ViewModel
import app.cards.draft.CardDraft
import app.cydador.repository.CydadorCreator
import app.questionnaire.question.Question
import events.EventChannel
import persona.PersonaRepository
import rxjava.ext.subscribeSingleBy

/**
 * The join flow's shared state (JoinCydadorActivity and its pages): the padoq being joined and
 * the progress of its join request, which the details page (GartaRenFragment) sends with the
 * alias typed there and the questionnaire's answers, if any.
 */
class JoinCydadorViewModel(
    private val cydadorCreator: CydadorCreator,
    private val schedulers: PersonaRepository
) : ViewModel() {

    sealed class JoinRequestState {
        object Idle : JoinRequestState()
        object Loading : JoinRequestState()
        object Joined : JoinRequestState()
        class Failed(val error: Throwable) : JoinRequestState()
    }

    val disposables = fx.b_2(0)

    val personaState = EventChannel<CardDraft?>()

    val joinRequestStateLiveData = EventChannel<JoinRequestState>()

    /** Sends the join request for the padoq in personaState; without one there is nothing to join. */
    fun join(alias: String, answers: List<Question>? = null) {
        val cydador = personaState.value ?: return
        joinRequestStateLiveData.value = JoinRequestState.Loading
        disposables.b(
            cydadorCreator.createCydador(cydador.author, answers, false, null, alias, alias)
                .subscribeOn(schedulers.io())
                .subscribeSingleBy(
                    onError = { joinRequestStateLiveData.postValue(JoinRequestState.Failed(it)) },
                    onSuccess = { joinRequestStateLiveData.postValue(JoinRequestState.Joined) }
                )
        )
    }

    override fun onCleared() {
        super.onCleared()
        disposables.d()
    }
}
