/*
 * Runs when saving profile edits fails. For each field that was part of the edit, it reposts the
 * stored persona detail, which was not overwritten. It then posts a saveFailed toggle state and
 * hands the error to the error reporter.
 */
package app.persona.alias

import app.persona.alias.PersonaAliasViewModel.ToggleState
import app.persona.alias.PersonaAliasViewModel.ViewState.AliasEntered

class SaveProfileEditsFailureAction(
  private val viewModel: PersonaAliasViewModel,
  private val username: String?,
  private val publicProfile: Boolean?
) : Function1<Throwable, Unit> {
  override fun invoke(e: Throwable) {
    if (username != null) {
      viewModel.alias.postValue(viewModel.personaDetails.title)
      viewModel.uiState.postValue(AliasEntered(viewModel.personaDetails.title))
    }
    if (publicProfile != null) {
      viewModel.advancedEnabled.postValue(viewModel.personaDetails.active)
    }
    viewModel.toggles.postValue(ToggleState(saveFailed = true))
    viewModel.errorReporter.handle(e)
  }
}
