/*
 * Keeps the state of a note editing screen and runs loading and saving as reactive chains whose
 * steps and outcomes are handled by the small classes in this package. load fetches a note, and
 * NoteLoadedHandler copies it into the fields here; save then creates a new note when loadedNote
 * is null, or updates the loaded one otherwise. Create outcomes arrive on createResult as
 * CreateState values, and update outcomes arrive on navEvents as NavEvent values.
 */
package note.edit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.s_2
import app.calendar.AppHelpers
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
import reminder.Reminder
import reminder.ReminderDetails
import reminder.ReminderSummary
import reminder.ReminderType
import m00.S
import m00.g0

class NoteEditViewModel(
  context: LinkHost,
  val createNote: ItemRef,
  val reminderScheduler: ErrorHandler,
  val noteRepository: PersonaRepository,
  val noteUseCase: ReminderScheduler,
  val dispatcher: Clock,
  val updateNote: ItemHolder,
) : RxViewModel(context) {

  val viewState = s_2<ViewState>()
  val canSave = s_2<Boolean>().apply {
    l(false)
  }
  /**
   * Receives one CreateState per create step: loading when the chain is subscribed, then either
   * saved or one of the two errors.
   */
  val createResult = s_2<CreateState>()
  /**
   * Receives Saving when an update starts, then Updated, Conflict or Failed; the create path never
   * uses it.
   */
  val navEvents = s_2<NavEvent>()
  val reminderTimeState = s_2<org.threeten.bp.LocalTime>()
  val noteType = s_2<NoteActivity.NoteType>()

  var title: String? = ""
  var savedNote: Attachment? = null
  var tags: List<String>? = null
  var date = org.threeten.bp.LocalDate.now()
  var time = org.threeten.bp.LocalTime.now().g0(0).S(5L)
  /**
   * Built once from date and time at construction; later changes to date or time do not reach it
   * unless it is given a new value, as NoteLoadedHandler does.
   */
  val reminderDateTime = s_2<org.threeten.bp.LocalDateTime>().apply {
    l(org.threeten.bp.LocalDateTime.of(date, time))
  }
  val closeEvent = s_2<Unit>()

  var loadedNote: ReminderDetails? = null

  /**
   * Id of the note passed to load; while loadedNote is still null, save does not create a new note.
   */
  private var editingNoteId: String? = null

  /**
   * Picks the state by precedence: a non-null item gives Draft, otherwise a message gives
   * ErrorState, and with both null the screen gets Blank.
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
   * Fetches the note that the screen edits by id and version; NoteLoadedHandler fills the screen.
   */
  fun load(noteId: String, version: Int) {
    // Assigned before subscribing, so a save made while the fetch is still running, or after it
    // failed, returns early.
    editingNoteId = noteId
    disposables.b(createNote.item.getCollectionCount(noteId, version)
      .subscribeOn(noteRepository.io)
      .observeOn(noteRepository.main)
      .subscribe({ NoteLoadedHandler(this).invoke(it) }, {
        GetErrorLogger.invoke(it)
        // The message falls back to toString, so errorMessage is never null here and postState
        // always yields ErrorState.
        postState(null, it.message ?: it.toString())
      }))
  }

  /**
   * Creates the note, or updates the loaded one, with the entered text; a reminder carries the
   * chosen date and time and gets its alarm scheduled.
   */
  fun save() {
    // Any noteType other than REMINDER, including no value yet, saves as BASIC with no due date; a
    // reminder whose reminderDateTime holds no value also gets a null dueDate.
    val isReminder = noteType.value == NoteActivity.NoteType.REMINDER
    val type = if (isReminder) ReminderType.REMINDER else ReminderType.BASIC
    val dueDate = if (isReminder) reminderDateTime.value?.let { AppHelpers.toDate(it) } else null
    val note = loadedNote
    if (note == null && editingNoteId != null) return
    if (note == null) {
      // New notes carry a null first argument; the created ReminderDetails goes through
      // ReminderCreateFunction, which adds alarm scheduling only for reminders.
      disposables.b(createNote.item.addToCollection(Reminder(null, title, type, savedNote?.title, tags, dueDate))
        .flatMapCompletable { ReminderCreateFunction(this).apply(it) }
        .doOnSubscribe { CreateStartedConsumer<Any?>(this).accept(it) }
        .subscribeOn(noteRepository.io)
        .observeOn(noteRepository.main)
        .subscribe({ CreateSuccessAction(this).invoke() }, { CreateErrorHandler(this).invoke(it) }))
    } else {
      // Updates address the loaded note by name and priority and keep its subject;
      // ReminderFetchFunction then schedules an alarm only for a reminder due in the future.
      disposables.b(updateNote.item.updateCollection(note.name ?: "", note.priority,
          ReminderSummary(note.subject, title, type, savedNote?.title, tags, dueDate))
        .flatMapCompletable { ReminderFetchFunction(this).apply(it) }
        .doOnSubscribe { SaveStartedConsumer<Any?>(this).accept(it) }
        .subscribeOn(noteRepository.io)
        .observeOn(noteRepository.main)
        .subscribe({ UpdateSuccessAction(this).invoke() }, { UpdateErrorHandler(this).invoke(it) }))
    }
  }

  /**
   * True only when title is non-null and has at least one character, so a single space gives true.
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
   * Each handler in this package fills exactly one field and leaves the rest at their defaults.
   */
  data class CreateState(
    val isLoading: Boolean = false,
    val inputError: Throwable? = null,
    val saveError: Throwable? = null,
    val saved: Boolean? = null,
  ) {
    override fun toString(): String = "\u2588\u2588"
  }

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
