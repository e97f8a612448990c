package app.main.tabs

import io.reactivex.functions.Consumer

/**
 * Handles an error synchronising padoqs and personas, reporting it to the
 * [BaseViewModel.errorReporter] and logging it
 */
class PersonasSyncErrorHandler(val viewModel: BaseViewModel) : Consumer<Throwable> {
  override fun accept(e: Throwable) {
    viewModel.errorReporter.handle(e)
    x00.a_2.a.e(e, "Cydador & Persona synchronisation failed")
  }
}
