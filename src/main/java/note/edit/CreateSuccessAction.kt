/*
 * Gives createResult a CreateState with saved set once creation and any alarm scheduling complete.
 */
package note.edit

class CreateSuccessAction(
  val viewModel: NoteEditViewModel,
) : () -> Unit {
  override fun invoke() {
    viewModel.createResult.j(NoteEditViewModel.CreateState(saved = true))
  }
}
