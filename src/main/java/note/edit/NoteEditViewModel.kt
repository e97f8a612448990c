package note.edit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.category.ColorPalette
import app.data.RxViewModel
import app.links.LinkHost
import app.model6.Attachment
import app.network.ErrorHandler
import app.pin.ItemHolder
import app.pin.ItemRef
import app.reminders.ReminderScheduler
import clock.Clock
import com.cydador.android.ui.main.me.lanrara.notecreation.NoteActivity
import persona.PersonaRepository
import reminder.ReminderDetails

class NoteEditViewModel(
  context: LinkHost,
  val createNote: ItemRef,
  val reminderScheduler: ErrorHandler,
  val noteRepository: PersonaRepository,
  val noteUseCase: ReminderScheduler,
  val dispatcher: Clock,
  val updateNote: ItemHolder,
) : RxViewModel(context) {

  val viewState = MutableLiveData<ViewState>()
  val canSave = MutableLiveData<Boolean>().apply {
    l(false)
  }
  val createResult = MutableLiveData<CreateState>()
  val navEvents = MutableLiveData<NavEvent>()
  val reminderTimeState = MutableLiveData<m00.g_2>()
  val noteType = MutableLiveData<NoteActivity.NoteType>()

  /**
   * Starts empty, so updateCanSave yields false until a title is entered.
   */
  var title: String? = ""
  var savedNote: Attachment? = null
  var tags: List<String>? = null
  var date = m00.e_2.q0()
  var time = m00.g_2.H().g0(0).S(5L)
  val reminderDateTime = MutableLiveData<m00.f_2>().apply {
    l(m00.f_2.e0(date, time))
  }
  val closeEvent = MutableLiveData<Unit>()

  /**
   * Null until NoteLoadedHandler stores a fetched note.
   */
  var loadedNote: ReminderDetails? = null

  /**
   * A present item wins over an error message; with neither, the screen shows Blank.
   */
  fun postState(item: Attachment?, errorMessage: String?) {
    if (item != null) {
      viewState.j(
        ViewState.Draft(item.mimeType, item.kind, item.path))
    } else if (errorMessage != null) {
      viewState.j(ViewState.ErrorState(errorMessage))
    } else {
      viewState.j(ViewState.Blank)
    }
  }

  /**
   * A null title counts as length zero, so any non-empty title (even whitespace) enables saving.
   */
  fun updateCanSave() {
    canSave.j(
      (title?.length ?: 0) > 0)
  }

  sealed class ViewState(val color: ColorPalette) {

    class Draft(
      val title: String? = null,
      color: ColorPalette = ColorPalette.DEFAULT,
      val body: String? = null,
    ) : ViewState(color)

    class ErrorState(value: String, color: ColorPalette = ColorPalette.DEFAULT) :
      ViewState(color)

    class Editing(
      val label: String?,
      color: ColorPalette,
      val reminder: String?,
      val body: String?,
    ) : ViewState(color)

    object Blank : ViewState(ColorPalette.DEFAULT)
  }

  /**
   * The handlers in this package each set exactly one field: isLoading, inputError, saveError or
   * saved.
   */
  data class CreateState(
    val isLoading: Boolean = false,
    val inputError: Throwable? = null,
    val saveError: Throwable? = null,
    val saved: Boolean? = null,
  ) {
    /**
     * Hides every field, so errors and flags never show up in logged output.
     */
    override fun toString(): String = "\u2588\u2588"
  }

  /**
   * Update outcomes: Saving when it starts, then Updated, Conflict or Failed.
   */
  sealed class NavEvent {
    object Saving : NavEvent()
    object Updated : NavEvent()
    object Conflict : NavEvent()
    object Failed : NavEvent()
  }

  /**
   * Constructs ViewModels for this ViewModel.
   */
  class ViewModelFactory(
    val context: LinkHost,
    val createNoteUseCase: ItemRef,
    val scheduler: ErrorHandler,
    val noteRepository: PersonaRepository,
    val noteUseCaseFactory: ReminderScheduler,
    val dispatcher: Clock,
    val updateNoteUseCase: ItemHolder,
  ) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      // modelClass is ignored, so the cast holds only when a NoteEditViewModel is requested.
      @Suppress("UNCHECKED_CAST")
      return NoteEditViewModel(
        context,
        createNoteUseCase,
        scheduler,
        noteRepository,
        noteUseCaseFactory,
        dispatcher,
        updateNoteUseCase,
      ) as T
    }
  }
}
