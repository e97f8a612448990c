/*
 * Creates or edits a note through NoteEditViewModel, whose factory is built in injectComponent.
 * onCreate connects each LiveData to an observer from note.edit and sends body edits, the date
 * picker and the submit button into the view model. On first creation the launch configuration
 * decides the path. A Notes.Configuration loads an existing note; anything else starts a new note
 * whose type depends on whether it is a NotesConfiguration.Reminder. A result for request 173
 * attaches the chosen padoq to the note.
 */
package com.cydador.android.ui.main.me.lanrara.notecreation

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import app.component.AppComponent
import app.feedback.BaseActivity
import app.feedback.Debouncer
import app.cards.draft.CardDraft
import app.links.LinkHost
import app.model6.Attachment
import app.navigation.Notes
import app.pin.ItemHolder
import app.pin.ItemRef
import app.reminders.ReminderScheduler
import app.session2.SessionChecker
import app.ui.bindings.ActivityNoteBinding
import clock.Clock
import config.NotesConfiguration
import dagger.internal.Preconditions
import java.util.Objects
import note.edit.DateLabelObserver
import note.edit.DateSetListener
import note.edit.NoteContentObserver
import note.edit.NoteEditViewModel
import note.edit.NoteEventObserver
import note.edit.NoteTypeObserver
import note.edit.PastDateErrorObserver
import note.edit.SaveStateObserver
import note.edit.SubmitEnabledObserver
import note.edit.TimePickerObserver
import persona.PersonaRepository

/**
 * Creates a note or reminder (action.launch.notes), or edits the one that arg.notes.configuration
 * names by id and version; the observers in note.edit draw the view model's states.
 */
class NoteActivity : BaseActivity() {

    /**
     * REMINDER is chosen only when the launch configuration is a NotesConfiguration.Reminder;
     * every other new note is NOTE.
     */
    enum class NoteType { NOTE, REMINDER }

    lateinit var viewModelFactory: NoteEditViewModel.ViewModelFactory
    /**
     * Lazy, so viewModelFactory must be set by injectComponent before the first read.
     */
    val viewModel: NoteEditViewModel by lazy { ViewModelProvider(this, viewModelFactory)[NoteEditViewModel::class.java] }
    lateinit var binding: ActivityNoteBinding

    /** Shows the progress bar only when a save takes longer than the delay. */
    val debouncer = Debouncer(
        onTick = { binding.progressBar.visibility = View.VISIBLE },
        onCancel = { binding.progressBar.visibility = View.GONE },
    )

    override fun injectComponent(coreComponent: AppComponent) {
        // Fails fast when coreComponent is null, before any dependency is read from it.
        Preconditions.checkBuilderRequirement(coreComponent, AppComponent::class.java)
        // Each requireNonNull below throws a NullPointerException with this message if the
        // component returns null.
        val message = "Cannot return null from a non-@Nullable component method"
        val context = Objects.requireNonNull(coreComponent.context, message)
        val notes = Objects.requireNonNull(coreComponent.networkClient, message)
        // ItemRef and ItemHolder are both built over the same networkClient with argument 0.
        viewModelFactory = NoteEditViewModel.ViewModelFactory(
            LinkHost(context, 0),
            ItemRef(notes, 0),
            Objects.requireNonNull(coreComponent.downloader, message),
            PersonaRepository(),
            ReminderScheduler(context, SessionChecker(Objects.requireNonNull(coreComponent.workManager, message))),
            Clock(null),
            ItemHolder(notes, 0),
        )
    }

    // The padoq she picks for the note (AvatarPickerAction's selection, request 173) is the note's padoq.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The extra is read before the request code is checked; only request 173 with a non-null
        // padoq changes the note.
        val cydador = data?.getParcelableExtra<CardDraft>("result.cydador")
        if (requestCode == 173 && cydador != null) {
            // The padoq's author, title, palette and summary become the note's Attachment, and
            // postState then publishes it with a null second argument.
            viewModel.savedNote = Attachment(cydador.author, cydador.title, cydador.palette, cydador.summary)
            viewModel.postState(viewModel.savedNote, null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNoteBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel.viewState.observe(this, NoteContentObserver(this))
        viewModel.canSave.observe(this, SubmitEnabledObserver(this))
        viewModel.createResult.observe(this, SaveStateObserver(this))
        viewModel.navEvents.observe(this, NoteEventObserver(this))
        viewModel.noteType.observe(this, NoteTypeObserver(this))
        viewModel.reminderDateTime.observe(this, DateLabelObserver(this))
        viewModel.reminderTimeState.observe(this, TimePickerObserver(this))
        viewModel.closeEvent.observe(this, PastDateErrorObserver(this))

        binding.bodyInput.doAfterTextChanged {
            // Stores null when the editable is null; canSave is recomputed on every edit, so the
            // submit button follows the text.
            viewModel.title = it?.toString()
            viewModel.updateCanSave()
        }
        // The reminder's day first (note.edit.DateSetListener), then its time.
        binding.dateLabel.setOnClickListener {
            // The view model's monthValue runs from 1 to 12, while DatePickerDialog counts months
            // from 0, hence the minus one (March: 3 becomes 2). The listener stores the picked
            // date and then hands the current time to reminderTimeState.
            DatePickerDialog(this, DateSetListener { viewModel.date = it; viewModel.reminderTimeState.l(viewModel.time) },
                viewModel.date.year, viewModel.date.monthValue - 1, viewModel.date.dayOfMonth).show()
        }
        // Saving happens in the view model; its createResult and navEvents observers react to the
        // result.
        binding.submitButton.setOnClickListener { viewModel.save() }

        // Skipped on recreation, when the kept view model already holds the note being edited.
        if (savedInstanceState == null) {
            val configuration = intent.getParcelableExtra<android.os.Parcelable>("arg.notes.configuration")
            if (configuration is Notes.Configuration) {
                // An existing note is loaded by the configuration's title and sequence fields.
                viewModel.load(configuration.title, configuration.sequence)
            } else {
                viewModel.noteType.l(
                    if (configuration is NotesConfiguration.Reminder) NoteType.REMINDER else NoteType.NOTE)
                // A new note starts with no attachment.
                viewModel.postState(null, null)
            }
        }
    }
}
