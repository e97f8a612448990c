package app.chat.newmessage

import androidx.lifecycle.MutableLiveData
import app.cards.draft.CardDraft
import app.feedback.BaseViewModel
import app.network.ErrorHandler
import app.persona.PersonaRepository
import com.cydador.android.core.model.persona.PersonaModel

class NewMessageViewModel(
    personaRepo: PersonaRepository,
    errorHandler: ErrorHandler
) : BaseViewModel(
    personaRepo,
    errorHandler
) {
    /**
     * selectedPersona, cydadorModel and personaList are set by NewMessageFragment in onViewCreated,
     * not by the constructor.
     */
    var selectedPersona: PersonaModel? = null
    var cydadorModel: CardDraft? = null
    var personaList: List<PersonaModel>? = null

    /**
     * Holds the personas the list shows. Each new value is rendered by PersonaListObserver.
     */
    val filteredPersonas = MutableLiveData<List<PersonaModel>>()
}
