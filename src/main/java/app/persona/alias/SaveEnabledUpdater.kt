/*
 * Derives whether saving is enabled from a card draft and writes it to a mediator LiveData.
 */
package app.persona.alias

import androidx.lifecycle.MediatorLiveData
import app.cards.draft.CardDraft
import app.item.ParcelableItem
import app.question.mapping.toDomainQuestion
import app.questionnaire.question.Question

internal class SaveEnabledUpdater(private val liveData: MediatorLiveData<Boolean>, private val viewModel: PersonaAliasViewModel) : (CardDraft?) -> Unit {

    override fun invoke(t: CardDraft?) {
        if (t == null) {
            return
        }

        // True only if the persona is active and some contact maps to a non-mandatory question.
        // Null contacts give false, and so does an empty list, since all() is true on empty.
        val hasLocalEnabled = t.contacts
                ?.map(ParcelableItem::toDomainQuestion)
                ?.let { !it.all(Question::isMandatory) && viewModel.personaDetails.active } ?: false

        liveData.value = hasLocalEnabled
    }
}
