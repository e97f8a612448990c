/*
 * Gives createResult a loading CreateState when save's create chain is subscribed.
 */
package note.edit

class CreateStartedConsumer<T>(
  val viewModel: NoteEditViewModel,
) : ix.f_2<T> {
  override fun accept(t: T) {
    viewModel.createResult.j(NoteEditViewModel.CreateState(isLoading = true))
  }
}
