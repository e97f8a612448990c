/*
 * Handles a failed update: every error goes to x00.a_2.a.e and reminderScheduler.handle, then
 * isNetworkError selects Conflict and all other errors give Failed.
 */
package note.edit

import app.drawer.isNetworkError

class UpdateErrorHandler(
  val viewModel: NoteEditViewModel,
) : (Throwable) -> Unit {
  override fun invoke(it: Throwable) {
    x00.a_2.a.e(it, "Failed to update note...")
    viewModel.reminderScheduler.handle(it)
    if (it.isNetworkError()) {
      viewModel.navEvents.j(NoteEditViewModel.NavEvent.Conflict)
    } else {
      viewModel.navEvents.j(NoteEditViewModel.NavEvent.Failed)
    }
  }
}
