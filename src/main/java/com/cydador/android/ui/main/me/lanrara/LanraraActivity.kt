/*
 * Shows a toolbar screen that holds a selection fragment and an options menu for opening the notes
 * screen. injectComponent must run before anything reads viewModel, because the lazy view model
 * needs viewModelFactory. onCreate registers three observers on the view model's streams, each
 * given this activity. The menu items send a NotesConfiguration value in an intent, and
 * noteVisible decides whether the note item shows.
 */
package com.cydador.android.ui.main.me.lanrara

import api.AccountSource
import api.CollectionApi
import app.avatar.AvatarRepository
import app.links.LinkConfig
import app.links.LinkHost
import app.maintenance.state.Provider
import app.network.ErrorHandler
import app.persona.PersonaRepository
import app.pin.ItemRef
import app.reminders.ReminderScheduler
import app.session2.SessionChecker
import checks.Checks
import clock.Clock
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.lifecycle.ViewModelProvider
import app.feedback.BaseActivity
import com.vitastudent.my.R
import com.cydador.android.ui.main.me.lanrara.selection.cydador.LanraraCydadorSelectionFragment
import config.NotesConfiguration
import app.calendar.ModelConverters
import app.component.AppComponent
import java.util.Objects
import kotlinx.android.synthetic.main.activity_lanrara.*
import notes.LanraraErrorObserver
import notes.LanraraObserver
import notes.LanraraSyncStatusObserver
import notes.NotesViewModel
import app.ui2.SystemBars

class LanraraActivity : BaseActivity() {

	/**
	 * Reading this before injectComponent assigns it throws UninitializedPropertyAccessException.
	 */
	lateinit var viewModelFactory: NotesViewModel.Factory
	/**
	 * The view model is created on first access from the activity's ViewModelProvider store, so
	 * one instance is kept across configuration changes.
	 */
	val viewModel: NotesViewModel by lazy { ViewModelProvider(this, viewModelFactory)[NotesViewModel::class.java] }
	/**
	 * Only onPrepareOptionsMenu reads this, so a change shows up the next time the menu is
	 * prepared.
	 */
	var noteVisible: Boolean = false

	override fun injectComponent(component: AppComponent) {
		Checks.requireSet(component, AppComponent::class.java)
		// Every requireNonNull below uses this text, so a null component getter throws a
		// NullPointerException with this message.
		val message = "Cannot return null from a non-@Nullable component method"
		// The factory's dependencies are built by hand from the app component.
		val resourceProvider = LinkHost(Objects.requireNonNull(component.context, message), 0)
		val sessionRepository: Provider = Objects.requireNonNull(component.imageLoader, message)
		val accountRepository: ErrorHandler = Objects.requireNonNull(component.downloader, message)
		val noteMapper = PersonaRepository()
		val notesService: CollectionApi = Objects.requireNonNull(component.networkClient, message)
		val notesRemoteSource = ItemRef(notesService, 1)
		val context = Objects.requireNonNull(component.context, message)
		val userService: AccountSource = Objects.requireNonNull(component.workManager, message)
		val userRemoteSource = SessionChecker(userService)
		val userSettings = ReminderScheduler(context, userRemoteSource)
		val dateFormatter = LinkConfig()
		// This reads workManager a second time and wraps it in a separate Clock, apart from the
		// SessionChecker built above.
		val profileUserService: AccountSource = Objects.requireNonNull(component.workManager, message)
		val profileRemoteSource = Clock(profileUserService)
		val membershipRepository = AvatarRepository(dateFormatter, profileRemoteSource)
		viewModelFactory = NotesViewModel.Factory(resourceProvider, sessionRepository, accountRepository, noteMapper, notesRemoteSource, userSettings, membershipRepository)
	}

	override fun onCreate(state : Bundle?) {
		super.onCreate(state)
		setContentView(R.layout.activity_lanrara)

		// Sets the status bar color and icon style for this screen.
		SystemBars.setLightStatusIcons(this, ContextCompat.getColor(this, R.color.toolbar_gradient_start))
		// The ?. skips tinting when the toolbar has no navigation icon; SRC_IN keeps the icon's
		// shape and replaces its color.
		toolbar_ac.navigationIcon?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(ContextCompat.getColor(this, R.color.main_toolbar_icons), BlendModeCompat.SRC_IN)
		setSupportActionBar(toolbar_ac)
		toolbar_ac.setNavigationOnClickListener { finish() }

		// Registering with this as the lifecycle owner ties each observer to the activity's
		// lifecycle.
		viewModel.configuration.observe(this, LanraraObserver(this))
		viewModel.syncState.observe(this, LanraraSyncStatusObserver(this))
		viewModel.errors.observe(this, LanraraErrorObserver(this))
		// The padoq list shows this activity's notes, grouped by padoq; a recreated activity gets
		// its fragment back from the fragment manager.
		if (state == null) {
			// A non-null state means the fragment manager has already restored the fragment, so
			// adding it again would create a duplicate.
			supportFragmentManager.beginTransaction()
				.replace(R.id.fl_al_selection, LanraraCydadorSelectionFragment())
				.commit()
		}
	}

	/**
	 * Handled items return true; other items go to the superclass.
	 */
	override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
		R.id.note -> {
			val note = NotesConfiguration.Note()
			startActivity(ModelConverters.withPackage(Intent("action.launch.notes"), this@LanraraActivity).putExtra("arg.notes.configuration", note))
			true
		}
		R.id.reminder -> {
			val note = NotesConfiguration.Reminder()
			// Both branches use the same action and extra key and differ only in the
			// NotesConfiguration subtype they send.
			startActivity(ModelConverters.withPackage(Intent("action.launch.notes"), this@LanraraActivity).putExtra("arg.notes.configuration", note))
			true
		}
		else -> super.onOptionsItemSelected(item)
	}

	override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // The menu is inflated only while the note item is missing, so repeated prepare calls
        // don't add duplicate items. The next line then relies on the inflated menu containing
        // R.id.note.
        if (menu.findItem(R.id.note) == null) menuInflater.inflate(R.menu.lanrara_menu, menu)
        menu.findItem(R.id.note).isVisible = noteVisible
        return super.onPrepareOptionsMenu(menu)
    }

}
