package app.feed3

import app.cards.draft.CardDraft
import app.drawer.mapCydador
import app.feed3.FeedViewModel2.CydadorUiState
import forms.Record
import ix.Consumer

class CydadorLoadedConsumer(private val viewModel: FeedViewModel2, private val cydador: CardDraft) : Consumer<Record> {
    override fun accept(record: Record) {
        // A hidden record yields only cydador.title as a message with no cydador. Otherwise the mapped
        // detail is published. postValue allows any thread.
        viewModel.cydadorStateLiveData.postValue(if (record.hidden) CydadorUiState(message = cydador.title) else CydadorUiState(cydador = record.mapCydador()))
    }
}
