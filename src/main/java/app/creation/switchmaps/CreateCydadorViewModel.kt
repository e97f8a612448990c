/*
 * Holds the state of the create details screen as LiveData that the screen's observers render. On
 * creation it loads the app configuration off the main thread and derives the default interest
 * state from it. It then either runs a step queued by the progress observer or posts the default
 * colour and interests, while the palettes are set at once. Until that load succeeds,
 * configuration is null and categoriesEnabled() returns null.
 */
package app.creation.switchmaps

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.avatar.AvatarRepository
import app.category.ColorPalette
import app.category.LocationModel
import app.categoryselection.SelectionBundle
import app.feedback.BaseViewModel
import forms.ChatState
import io.reactivex.android.schedulers.AndroidSchedulers
import app.talveren.Grouping
import app.network.ErrorHandler
import app.persona.PersonaRepository
import app.settings.AppSettings
import logging.Logger
import ey.Schedulers
import rxjava.ext.subscribeSingleBy

class CreateCydadorViewModel(
    personaRepository: PersonaRepository,
    errorHandler: ErrorHandler,
    avatarRepository: AvatarRepository,
) : BaseViewModel(personaRepository, errorHandler) {
    /**
     * Only logs the failure; configuration then stays null and any queued pendingConfigure step
     * never runs.
     */
    private object ConfigurationErrorHandler : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            Logger.Default.error(throwable, "Failed to observe configuration")
        }
    }

    class Factory(
        private val personaRepository: PersonaRepository,
        private val errorHandler: ErrorHandler,
        private val avatarRepository: AvatarRepository,
    ) : ViewModelProvider.Factory {
        /**
         * Builds a CreateCydadorViewModel whatever modelClass is asked for; the unchecked cast
         * holds only when that class is the one requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CreateCydadorViewModel(personaRepository, errorHandler, avatarRepository) as T
        }
    }

    data class Flags(val first: Boolean = false, val second: Boolean = false) {
        override fun toString(): String {
            return "██"
        }
    }

    /** The outcome of checking the details before they are submitted. */
    data class Validation(val isValid: Boolean = false, val groupingsMissing: Boolean = false)

    val defaultColour = ColorPalette.THEME

    /**
     * Set when saved progress arrives before the configuration; the init success path runs it
     * instead of posting the defaults.
     */
    var pendingConfigure: (() -> Unit)? = null
    var configuration: AppSettings? = null
    var interests: ChatState? = null

    val palettes: MutableLiveData<List<ColorPalette>> = MutableLiveData()

    val selectedColour: MutableLiveData<ColorPalette> = MutableLiveData()
    val details: MutableLiveData<LocationModel> = MutableLiveData()
    val selectedInterests: MutableLiveData<ChatState> = MutableLiveData()
    val groupings: MutableLiveData<List<Grouping>> = MutableLiveData()
    val selectedCategories: MutableLiveData<SelectionBundle> = MutableLiveData()
    /**
     * Read-only view of selectedCategories for observers.
     */
    val categories: LiveData<SelectionBundle> = selectedCategories

    init {
        val findCurrentEnvironment = avatarRepository.getConfiguration()
            .subscribeOn(Schedulers.io)
            .observeOn(AndroidSchedulers.mainThread())
        val disposable = findCurrentEnvironment.subscribeSingleBy(
            ConfigurationErrorHandler,
            onSuccess = { configuration ->
                this.configuration = configuration
                Logger.Default.info("Configuration loaded")

                configuration.debugSettings.placeholder?.let {
                    interests = ChatState.Named(it)
                } ?: run {
                    interests = ChatState.Unset
                }

                pendingConfigure?.invoke() ?: run {
                    selectedColour.postValue(defaultColour)
                    selectedInterests.postValue(interests)
                }

                groupings.postValue(ArrayList())
            }
        )
        disposables.add(disposable)

        // Uses setValue, so the view model must be created on the main thread.
        palettes.value = (ColorPalette.selectablePalettes)
    }

    fun categoriesEnabled() = configuration?.notificationsEnabled
}
