/*
 * Runs after profile edits are saved. Each non-null argument overwrites its persona detail, and a
 * null one keeps the old value. It then posts a saved toggle state, and posts AliasEntered only
 * when a username was given.
 */
package app.persona.alias

import app.persona.alias.PersonaAliasViewModel.ToggleState
import app.persona.alias.PersonaAliasViewModel.ViewState.AliasEntered

class SaveProfileEditsAction(
  private val viewModel: PersonaAliasViewModel,
  private val username: String?,
  private val publicProfile: Boolean?
) : Function0<Unit> {
  override fun invoke() {
    viewModel.personaDetails.title = username ?: viewModel.personaDetails.title
    viewModel.personaDetails.active = publicProfile ?: viewModel.personaDetails.active
    viewModel.toggles.postValue(ToggleState(saved = true))
    username?.let { viewModel.uiState.postValue(AliasEntered(it)) }
  }
}
