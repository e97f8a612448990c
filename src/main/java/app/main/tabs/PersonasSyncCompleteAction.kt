package app.main.tabs

import io.reactivex.functions.Action

class PersonasSyncCompleteAction(
  val viewModel: BaseViewModel,
  val onSynced: () -> Unit
) : Action {

  override fun run() {
    x00.a_2.a.a("Cydador & Personas synchronised")
    viewModel.refreshPersonas()
    onSynced()
  }
}
