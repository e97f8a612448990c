/*
 * Holds the privacy-screen state for one creation mode and loads its defaults from the avatar
 * repository's settings stream. A ConfigObserver either runs its ConfigApplier at once or parks it
 * in pendingAction. The first settings emission stores the defaults and then runs any parked
 * action, which reads them and clears the slot.
 */
package app.edit.privacy

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.avatar.AvatarRepository
import app.feedback.BaseViewModel
import app.model14.Visibility
import app.network.ErrorHandler
import app.persona.PersonaRepository
import app.schedulers.Schedulers
import com.cydador.android.features.padoqcreation.BaseCreationFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy

class CreationViewModel(
        val mode: BaseCreationFragment.CreationMode,
        personaRepository: PersonaRepository,
        errorHandler: ErrorHandler,
        avatarRepository: AvatarRepository
) : BaseViewModel(personaRepository, errorHandler) {
    /**
     * These defaults come from the settings and are null both before the first emission and when
     * the current mode does not allow that default.
     */
    var visibility: Visibility? = null
    var commentsEnabled: Boolean? = null
    var limit: Int? = null

    /**
     * Becomes true only after the first emission has run the parked action; until then, appliers
     * must wait in pendingAction.
     */
    var configLoaded = false
    var pendingAction: (() -> Unit)? = null

    val limitLiveData = MutableLiveData<Int?>()
    val commentsData = MutableLiveData<Boolean?>()
    /**
     * Read-only view of commentsData for observers outside the view model.
     */
    val commentsLiveData: LiveData<Boolean?> = commentsData
    val visibilityData = MutableLiveData<Visibility?>()

    /**
     * Settings are fetched on the io scheduler but delivered on the main thread, so a parked
     * applier's LiveData writes happen there. For example, in EDITING mode with selectable false,
     * visibility stays null even if the settings carry a value.
     */
    init {
        // Takes the default values from the configuration only where the current mode allows them
        disposables.add(avatarRepository.settings()
                .subscribeOn(Schedulers.io)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = ConfigErrorLogger(errorHandler), onNext = {
                    visibility = if (mode == BaseCreationFragment.CreationMode.CREATION && it.debugSettings.editable ||
                            mode == BaseCreationFragment.CreationMode.EDITING && it.debugSettings.selectable)
                        it.debugSettings.visibility
                    else null

                    commentsEnabled = if (mode == BaseCreationFragment.CreationMode.CREATION && it.debugSettings.focusable ||
                            mode == BaseCreationFragment.CreationMode.EDITING && it.debugSettings.clickable)
                        it.debugSettings.draggable
                    else null

                    limit = if (mode == BaseCreationFragment.CreationMode.CREATION && it.debugSettings.resizable ||
                            mode == BaseCreationFragment.CreationMode.EDITING && it.debugSettings.scrollable)
                        it.debugSettings.maxLength
                    else null

                    pendingAction?.invoke()
                    configLoaded = true
                }))
    }

    class CreationViewModelFactory(
            private val mode: BaseCreationFragment.CreationMode,
            private val personaRepository: PersonaRepository,
            private val errorHandler: ErrorHandler,
            private val avatarRepository: AvatarRepository
    ) : ViewModelProvider.Factory {
        /**
         * Ignores modelClass and always builds a CreationViewModel from the captured arguments,
         * with an unchecked cast to T.
         */
        override fun <T : ViewModel?> create(modelClass: Class<T>) =
                CreationViewModel(mode, personaRepository, errorHandler, avatarRepository) as T
    }
}
