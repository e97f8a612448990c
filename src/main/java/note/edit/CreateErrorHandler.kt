/*
 * Maps a failed create to a CreateState: errors where isNetworkError holds become inputError
 * alone, while all others also go to x00.a_2.a.e and reminderScheduler.onError and become
 * saveError.
 */
package note.edit

import app.drawer.isNetworkError

class CreateErrorHandler(
  val viewModel: NoteEditViewModel,
) : (Throwable) -> Unit {
  override fun invoke(it: Throwable) {
    if (it.isNetworkError()) {
      viewModel.createResult.j(NoteEditViewModel.CreateState(inputError = it))
    } else {
      x00.a_2.a.e(it, "Failed to create note")
      viewModel.reminderScheduler.onError(it)
      viewModel.createResult.j(NoteEditViewModel.CreateState(saveError = it))
    }
  }
}
