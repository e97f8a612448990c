/*
 * Turns a loaded persona list into selectable items, sorted case-insensitively, and publishes them
 * with the selection config as a new UI state on the view model.
 */
package app.form.ui

import app.form.ui.PersonaSelectionAdapter.PersonaItem
import app.membership2.Group2
import app.model8.Selection
import logging.Logger

class PersonaListLoadedHandler(private val viewModel: PollFormViewModel, private val config: Selection.TextSelection) : (List<Group2>) -> Unit {
    override fun invoke(personas: List<Group2>) {
        Logger.i("Persona retrieved")
        // Each item shows the custom name when one is set, else the default name.
        val choices = personas.map { PersonaItem(it.defaultName, it.description, nickname = it.customName) }
            .sortedWith(CaseInsensitiveNameComparator())
        viewModel.uiState.value = PollFormViewModel.UiState(config, choices)
    }
}
