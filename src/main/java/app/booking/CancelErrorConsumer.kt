/*
 * On a cancel failure, passes the throwable with a message to x00.a_2.a.e and to the view model's
 * errorReporter, then hands PersonaState.Failed to personaState.
 */
package app.booking

class CancelErrorConsumer(
  val presenter: BookingViewModel,
) : ix.f_2<Throwable> {
  override fun accept(t: Throwable) {
    x00.a_2.a.e(t, "Failed to cancel appointment")
    presenter.errorReporter.report(t)
    presenter.personaState.j(BookingViewModel.PersonaState.Failed)
  }
}
