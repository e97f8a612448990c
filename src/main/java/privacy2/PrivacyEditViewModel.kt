/*
 * Holds the editable privacy settings of one card draft. It keeps live values for the display
 * flag, privacy level, minimum age and approval, plus a UI state, approval events and a change
 * tracker. Setters update the draft and its live data together. They record a value in the tracker
 * only when it differs from the starting value captured in init. Screen observers read the live
 * data, while listeners and callbacks call the setters or write the fields directly.
 */
package privacy2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.booking2.UserProfile
import app.cards.draft.CardDraft
import app.feedback.BaseViewModel
import app.links.LinkConfig
import app.model14.Visibility
import app.network.ErrorHandler
import app.sync2.UserPreferencesHolder
import app.data.PersonaRepository
import events.EventChannel
import app.ui.MutableUiLiveData

class PrivacyEditViewModel internal constructor(
    cydador: CardDraft,
    errorHandler: ErrorHandler,
    personaRepository: PersonaRepository,
    repository: UserPreferencesHolder,
    linkConfig: LinkConfig,
) : BaseViewModel(personaRepository, errorHandler) {

    /**
     * Holds the draft passed in. Setters and listeners change that object in place.
     */
    val cydadorLiveData = MutableLiveData<CardDraft>()
    val displayFlagLive = MutableLiveData<Boolean>()
    val privacyLevelLive = MutableLiveData<Visibility>()
    val minAgeLive = MutableLiveData<Int>()
    val approvalLive = MutableLiveData<Boolean>()
    val uiStateLive: LiveData<UiState> = MutableUiLiveData<UiState>()
    val approvalEvents = EventChannel<ApprovalState>()

    // Holds only the values that differ from the initial ones
    val changeTracker = UserProfile()


    /**
     * Starting values are captured once in init and serve as the baseline that the change tracker
     * is compared against.
     */
    var initialDisplayFlag: Boolean? = null
    var initialPrivacyLevel: Visibility? = null
    var initialMinAge: Int? = null

    /**
     * Public so that callbacks can reach the preferences used for the approval request.
     */
    val repository: UserPreferencesHolder = repository


    init {
        (uiStateLive as MutableUiLiveData<UiState>).value = UiState(true, true)
        cydadorLiveData.value = cydador
        displayFlagLive.value = cydador.hidden
        initialDisplayFlag = cydador.hidden
        privacyLevelLive.value = cydador.status
        initialPrivacyLevel = cydador.status
        minAgeLive.value = cydador.limit
        initialMinAge = cydador.limit
    }


    internal fun setPrivacyLevel(visibility: Visibility?) {
        cydadorLiveData.value?.status = visibility
        privacyLevelLive.value = visibility

        // Example: with initialPrivacyLevel PUBLIC, choosing PUBLIC sets role to null, while any
        // other level, including null, is stored.
        if (visibility == initialPrivacyLevel) {
            changeTracker.role = null
        } else {
            changeTracker.role = visibility
        }
    }

    internal fun setDisplayFlag(visible: Boolean) {
        cydadorLiveData.value?.hidden = visible
        displayFlagLive.value = visible
        // Follows the same pattern for verified: a value equal to initialDisplayFlag clears it,
        // and any other value is stored.
        if (visible == initialDisplayFlag) {
            changeTracker.verified = null
        } else {
            changeTracker.verified = visible
        }
    }

    /**
     * One approval request step for DialogStateObserver. With all defaults, it dismisses any
     * progress dialog and shows nothing.
     */
    data class ApprovalState(
        val showDialog: Boolean = false,
        val showApprovalComplete: Boolean = false,
        val error: Throwable? = null,
    ) {
        override fun toString(): String = "\u2588\u2588"
    }

    data class UiState(
        val showPrivacyOptions: Boolean,
        val showApprovalOptions: Boolean,
    ) {
        override fun toString(): String = "\u2588\u2588"
    }

    /**
     * Arguments go to the constructor in declared order: draft, ErrorHandler, PersonaRepository,
     * UserPreferencesHolder, LinkConfig.
     */
    class ViewModelFactory(
        val cydador: CardDraft,
        val sessionManager: ErrorHandler,
        val schedulers: PersonaRepository,
        val apiService: UserPreferencesHolder,
        val analytics: LinkConfig,
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            // modelClass is ignored, and a PrivacyEditViewModel is returned cast to T.
            return PrivacyEditViewModel(
                cydador,
                sessionManager,
                schedulers,
                apiService,
                analytics
            ) as T
        }
    }
}
