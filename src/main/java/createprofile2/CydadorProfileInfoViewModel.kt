package createprofile2

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.s_2
import api.ContentApi
import app.avatar.AvatarRepository
import app.booking2.Playlist
import app.data.RxViewModel
import events.EventChannel as LiveEvent
import app.item.ParcelableItem
import app.links.LinkHost
import events.EventChannel
import app.lifecycle.StateLiveData
import app.network.ErrorHandler
import app.persona.PersonaRepository
import rxjava.ext.f
import rxjava.ext.h
import jumps.PauseSignal
import validation.ValidationError

internal class CydadorProfileInfoViewModel(
	dataStore: LinkHost,
	val profileRepository: ContentApi,
	avatarRepository: AvatarRepository,
	private val userStore: PersonaRepository,
	errorHandler: ErrorHandler
) : RxViewModel(dataStore) {

	var cydadorId: String? = null
	var description: String? = null
	var currentName: String? = null

	val nameState = s_2<String>()
	val descriptionState = s_2<String>()
	val mediaItems = EventChannel<List<ParcelableItem>>()

	val validatedName = s_2<String>()

	/** The answers to the padoq's required questions, one per question key. */
	val savedName = mutableMapOf<String?, ParcelableItem>()
	val nameErrorState = s_2<ValidationError?>()
	val loadingState = s_2<Unit>()
	val saveEnabledState = s_2<Unit>()
	val profileCreated = s_2<Boolean>()

	/** The padoq the profile is created in (the cydadorId that the name check reads), and the name and avatar the form started with. */
	var profileTypeId: String? by this::cydadorId
	var initialName: String? = null
	var initialAvatar: String? = null

	/** Raised when the save stops for a missing answer or a missing avatar. */
	val missingInfoEvent = s_2<Unit>()
	val avatarRequiredEvent = s_2<Unit>()
	/** The profile screen's failures: a lost connection and a failed save, as the fragment shows them. */
	val connectionErrors = fy.b_2<Unit>()
	val saveErrors = fy.b_2<Unit>()

	val navigationEvent = LiveEvent<Unit>()

	private val configurationState = s_2<ConfigurationState>()
	val avatarConfigLiveData: LiveData<ConfigurationState> get() = configurationState

	/** The avatar picked for the profile (its file URI), null while none is picked. */
	val avatarConfigState = s_2<String>()

	val viewStateSubject = StateLiveData<SubmitState>()
	val viewState: LiveData<SubmitState> get() = viewStateSubject

	val fieldsByKey = mutableMapOf<String, ParcelableItem>()

	init {
		// If the configuration stream fails, the defaults (both flags true) are
		// published, so the form still gets a state.
		disposables.b(avatarRepository.observeSettings()
			.w(ey.a_2.c)
			.o { config ->
				ConfigurationState(config.toggles.allowCreationOfPersonaAvatar, config.toggles.useUserAvatarForPersonaAvatar)
			}
			.h(onError = { error: Throwable ->
				x00.a_2.a.e(error, "Failed to observe configuration")
				errorHandler.handle(error)
				configurationState.j(ConfigurationState())
			}, onSuccess = {
				configurationState.j(it)
			}))
	}

	@SuppressLint("CheckResult")
	fun submitName(name: String) {
		// An unchanged name skips the remote check and clears any error. Note that validatedName takes
		// nameState's value, not the argument.
		if (name == currentName) {
			validatedName.l(nameState.value)
			nameErrorState.l(null)
		} else if (name.length < 3) {
			nameErrorState.l(ValidationError.VALUE_TOO_SHORT)
		} else {
			track(profileRepository.getVault(cydadorId!!, name))
				.w(ey.a_2.c)
				.o(ex.a_2.a())
				.f(
					{ error -> if (error is PauseSignal) nameErrorState.l(ValidationError.VALUE_IS_TAKEN) else nameErrorState.l(ValidationError.GENERIC) },
					{ _ ->
					nameErrorState.l(null)
					validatedName.l(name)
				})
		}
	}

	data class ConfigurationState(
		val allowCreationOfPersonaAvatar: Boolean = true,
		val useUserAvatarForPersonaAvatar: Boolean = true
	) {
		/**
		 * Replaces the generated toString so the field values are never printed.
		 */
		override fun toString(): String = "\u2588\u2588"
	}

	data class SubmitState(
		val isAvatarVisible: Boolean,
		val isAvatarEditable: Boolean
	) {
		override fun toString(): String = "\u2588\u2588"
	}

	class ViewModelFactory(
		private val dataStore: LinkHost,
		private val sessionManager: PersonaRepository,
		private val errorHandler: ErrorHandler,
		private val profileRepository: ContentApi,
		private val avatarRepository: AvatarRepository
	) : ViewModelProvider.Factory {
		/**
		 * modelClass is ignored, so this always builds this view model and casts it.
		 */
		override fun <T : ViewModel> create(modelClass: Class<T>): T =
			CydadorProfileInfoViewModel(dataStore, profileRepository, avatarRepository, sessionManager, errorHandler) as T
	}

	companion object {

		// Applies the loaded profile to the form once the avatar configuration is known
		fun applyConfiguration(
			viewModel: CydadorProfileInfoViewModel,
			playlist: Playlist?,
			state: ConfigurationState?
		) {
			// Runs from two observers and acts only once both the profile and the configuration
			// are present.
			if (playlist != null && state != null) {
				if (viewModel.nameState.value != playlist.heading) {
					viewModel.nameState.j(playlist.heading)
					// Called before currentName is updated, so a differing heading still goes
					// through the remote check.
					viewModel.submitName(playlist.heading.orEmpty())
				}
				// From now on, submitting this heading again takes the unchanged-name shortcut.
				viewModel.currentName = playlist.heading
				viewModel.viewStateSubject.postValue(
					SubmitState(
						state.allowCreationOfPersonaAvatar || (state.useUserAvatarForPersonaAvatar && !playlist.subtitle.isNullOrBlank()),
						state.allowCreationOfPersonaAvatar
					)
				)
				if (state.useUserAvatarForPersonaAvatar) {
					// The description is taken only when the configuration uses the user's avatar.
					viewModel.description = playlist.subtitle
					playlist.subtitle?.let { viewModel.descriptionState.j(it) }
				}
				// Publishes the items only when they differ from the current ones.
				if (playlist.items != viewModel.mediaItems.value) viewModel.mediaItems.j(playlist.items)
			}
		}
	}
}
