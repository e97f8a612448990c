/*
 * Called once per draft with its group name, it appends the draft to that name's list, creating
 * the list and recording the name in the view model on first sight.
 */
package selection

import app.cards.draft.CardDraft

internal class CydadorGrouper(private val viewModel: CydadorSelectionViewModel, private val groups: MutableMap<String, MutableList<CardDraft>>) :
    (CardDraft, String) -> Unit {
    override fun invoke(cydador: CardDraft, name: String) {
        if (groups[name] == null) {
            viewModel.groupNames.add(name)
            groups[name] = mutableListOf(cydador)
        } else {
            groups[name]?.add(cydador)
        }
    }
}
