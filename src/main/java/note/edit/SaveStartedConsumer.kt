/*
 * Gives navEvents NavEvent.Saving when save's update chain is subscribed.
 */
package note.edit

class SaveStartedConsumer<T>(
  val viewModel: NoteEditViewModel,
) : ix.f_2<T> {
  override fun accept(t: T) {
    viewModel.navEvents.j(NoteEditViewModel.NavEvent.Saving)
  }
}
