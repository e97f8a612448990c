package app.booking

class EmitStateAction(
  val presenter: BookingViewModel,
) : ix.a_2 {
  override fun run() {
    // Only signals Refreshing and changes no cached slots.
    presenter.personaState.j(BookingViewModel.PersonaState.Refreshing)
  }
}
