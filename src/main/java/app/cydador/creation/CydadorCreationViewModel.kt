/*
 * Runs the multi-step creation flow on top of the base creation view model. Each update method
 * hands its input to the base class first, then either gives currentStep the next CreationStep or,
 * when no optional page remains, passes questionState's value to navigationEvent. The debug flags
 * in settingsChannel decide which optional pages follow, the same flags the observer uses, and
 * isReady retraces these forward moves in reverse.
 */
package app.cydador.creation

import androidx.lifecycle.ViewModel
import api.StorageApi
import app.avatar.AvatarRepository
import app.category.ColorPalette
import app.category.LocationModel
import forms.ChatState
import app.talveren.Grouping
import app.item.ParcelableItem
import app.model14.Visibility
import app.network.ErrorHandler
import app.persona.PersonaRepository
import app.categoryselection.SelectionBundle as Fare
import app.quiz.Question
import app.mapper.Mappers as Session
import com.cydador.android.features.padoqcreation.CydadorCreationViewModel as BaseCreateCydadorViewModel
import com.cydador.android.features.padoqcreation.CreateCydadorActivity.CreationStep

class CydadorCreationViewModel(
    session: Session,
    profileRepository: StorageApi,
    userSettings: PersonaRepository,
    tracker: ErrorHandler,
    featureFlags: AvatarRepository
) : BaseCreateCydadorViewModel(
    profileRepository,
    userSettings,
    tracker,
    featureFlags
) {
    /**
     * Starts at NAME; isReady (the back press) walks this value backwards.
     */
    val currentStep: fy.a_2<CreationStep> =
        fy.a_2.u<CreationStep>(CreationStep.NAME)
    /**
     * Receives questionState's value when no further page applies; updateCategory, updateMeta and
     * updateQuestions can each end here.
     */
    val navigationEvent: fy.b_2<Question> = fy.b_2()

    /**
     * Moves one creation step back; returns true when there is no earlier step.
     */
    override fun isReady(): Boolean {
        // Example: at REQUIRED_INFO with only focusable set, the step handed back is PRIVACY; with
        // none of editable, resizable or focusable set it is DETAILS, so the hidden privacy page
        // is skipped.
        when (currentStep.v()) {
            CreationStep.DETAILS -> {
                // Going back from DETAILS also hands ColorPalette.DEFAULT to paletteCache before
                // the step becomes NAME.
                paletteCache.d(ColorPalette.DEFAULT)
                currentStep.d(CreationStep.NAME)
            }
            CreationStep.PRIVACY -> currentStep.d(CreationStep.DETAILS)
            CreationStep.REQUIRED_INFO -> settingsChannel.value!!.debugSettings.let {
                currentStep.d(if (it.editable || it.resizable || it.focusable) CreationStep.PRIVACY else CreationStep.DETAILS)
            }
            else -> return true
        }
        // Reached only for DETAILS, PRIVACY and REQUIRED_INFO, so false means an earlier step was
        // found.
        return false
    }

    override fun updateCategory(
        category: LocationModel?,
        chatState: ChatState?,
        colorPalette: ColorPalette?,
        interests: List<Grouping>,
        tiers: Fare
    ) {
        applyCategory(
            selectedCategory = category,
            selectedBackground = chatState,
            selectedPalette = colorPalette,
            tags = interests,
            selectionBundle = tiers
        )

        // settingsChannel must hold a value here, or the !! throws NullPointerException. The order
        // of the checks sets precedence: with editable and wrapping both set, the flow goes to
        // PRIVACY first and reaches REQUIRED_INFO later through updateMeta.
        val debugSettings = settingsChannel.value!!.debugSettings
        // These flags match those that enable the interest page in CydadorCreationObserver.
        if (debugSettings.editable || debugSettings.resizable || debugSettings.focusable) {
            currentStep.d(CreationStep.PRIVACY)
        } else if (debugSettings.wrapping) {
            currentStep.d(CreationStep.REQUIRED_INFO)
        } else {
            // Neither optional page is enabled, so the flow ends straight after the category step.
            navigationEvent.d(questionState.value!!)
        }
    }

    override fun updateDetails(
        name: String,
        displayPicturePath: String?,
        displayPictureName: String?,
        coverPicturePath: String,
        coverPictureName: String?
    ) {
        super.updateDetails(
            name,
            displayPicturePath,
            displayPictureName,
            coverPicturePath,
            coverPictureName
        )
        currentStep.d(CreationStep.DETAILS)
    }

    override fun updateMeta(
        capacity: Int?,
        callback: Boolean?,
        emailPrivacy: Visibility?
    ) {
        super.updateMeta(
            capacity,
            callback,
            emailPrivacy
        )

        // Only wrapping is checked because the privacy page is already done; with wrapping off,
        // the flow ends here.
        if (settingsChannel.value!!.debugSettings.wrapping) {
            currentStep.d(CreationStep.REQUIRED_INFO)
        } else {
            navigationEvent.d(questionState.value!!)
        }
    }

    override fun updateQuestions(coHosts: List<ParcelableItem>, deleted: Boolean) {
        super.updateQuestions(
            coHosts,
            deleted
        )

        // Required info is the last page, so every call ends with a navigation event, whatever the
        // flags say.
        navigationEvent.d(questionState.value!!)
    }

    class CydadorCreationViewModelFactory(
        val session: Session,
        val profileRepository: StorageApi,
        val userSettings: PersonaRepository,
        val tracker: ErrorHandler,
        val featureFlags: AvatarRepository
    ) : BaseCreateCydadorViewModel.Factory() {

        /**
         * Ignores modelClass and always builds a CydadorCreationViewModel, cast to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CydadorCreationViewModel(
                session = session,
                profileRepository = profileRepository,
                userSettings = userSettings,
                tracker = tracker,
                featureFlags = featureFlags
            ) as T
        }
    }
}
