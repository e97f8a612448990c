package app.persona.alias

class SaveProfileEditsFailureAction(
  private val viewModel: PersonaAliasViewModel,
  private val username: String?,
  private val publicProfile: Boolean?
) : Function1<Throwable, Unit> {
  override fun invoke(e: Throwable) {
    if (username != null) {
      viewModel.alias.j(viewModel.personaDetails.title)
      viewModel.uiState.j(AliasEntered(viewModel.personaDetails.title))
    }
    if (publicProfile != null) {
      viewModel.advancedEnabled.j(viewModel.personaDetails.active)
    }
    viewModel.toggles.postValue(ToggleState(saveFailed = true))
    viewModel.errorReporter.b(e)
  }
}
