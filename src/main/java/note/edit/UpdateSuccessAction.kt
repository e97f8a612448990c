/*
 * Gives navEvents NavEvent.Updated once an update and any alarm scheduling complete.
 */
package note.edit

class UpdateSuccessAction(
  val viewModel: NoteEditViewModel,
) : () -> Unit {
  override fun invoke() {
    viewModel.navEvents.j(NoteEditViewModel.NavEvent.Updated)
  }
}
