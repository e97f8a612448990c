/*
 * Passes a denial message to x00.a_2.a.g, then hands PersonaState.Failed to the view model's
 * personaState.
 */
package app.booking

class CancellationDeniedAction(
  val presenter: BookingViewModel,
) : io.reactivex.functions.Action {
  override fun run() {
    x00.a_2.a.g("Cancellation not permitted")
    presenter.personaState.j(BookingViewModel.PersonaState.Failed)
  }
}
