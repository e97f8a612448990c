/*
 * Hands PersonaState.Refreshing to the view model's personaState when run.
 */
package app.booking

class EmitStateAction(
  val presenter: BookingViewModel,
) : io.reactivex.functions.Action {
  override fun run() {
    presenter.personaState.j(BookingViewModel.PersonaState.Refreshing)
  }
}
