/*
 * Turns the creation view model into an editor. Each update step first applies its changes through
 * the parent class and then emits the whole current questionState on progressEvent, which the
 * activity turns into an OK result. isReady only signals confirmEvent, which the activity treats
 * as a cancel. User details choose the theme palette for the toolbar.
 */
package app.edit.base

import androidx.lifecycle.ViewModel
import api.StorageApi
import app.avatar.AvatarRepository
import app.category.ColorPalette
import app.category.LocationModel
import app.categoryselection.SelectionBundle
import app.talveren.Grouping
import app.item.ParcelableItem
import app.model14.UserDetails
import app.model14.Visibility
import app.network.ErrorHandler as ErrorReporter
import app.question.mapping.toThemeColor
import app.quiz.Question
import app.persona.PersonaRepository as SchedulerProvider
import com.cydador.android.features.padoqcreation.CydadorCreationViewModel
import forms.ChatState

class ProgressEditViewModel(
    storageApi: StorageApi,
    schedulers: SchedulerProvider,
    errorReporter: ErrorReporter,
    avatarRepository: AvatarRepository
) : CydadorCreationViewModel(storageApi, schedulers, errorReporter, avatarRepository) {

    /**
     * create ignores modelClass and always builds a ProgressEditViewModel, then makes an unchecked
     * cast to T.
     */
    class ProgressEditViewModelFactory(
        private val storageApi: StorageApi,
        private val schedulers: SchedulerProvider,
        private val errorReporter: ErrorReporter,
        private val avatarRepository: AvatarRepository
    ) : CydadorCreationViewModel.Factory() {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T =
            ProgressEditViewModel(
                storageApi,
                schedulers,
                errorReporter,
                avatarRepository
            ) as T
    }

    val confirmEvent = fy.b_2<Unit>()
    val progressEvent = fy.b_2<Question>()

    override fun applyUserDetails(details: UserDetails) {
        super.applyUserDetails(details)
        // Falls back to ColorPalette.DEFAULT when preferences is null or toThemeColor yields null.
        val color = details.preferences?.toThemeColor() ?: ColorPalette.DEFAULT
        currentPalette = color
        // Pushing the palette to paletteCache reaches NavIconTintListener, which tints the toolbar
        // icon.
        paletteCache.d(color)
    }

    override fun isReady(): Boolean {
        // Emits on confirmEvent every time it is called and always reports readiness.
        confirmEvent.d(Unit)
        return true
    }

    override fun updateCategory(
        owner: LocationModel?,
        tenant: ChatState?,
        role: ColorPalette?,
        statuses: List<Grouping>,
        permissions: SelectionBundle
    ) {
        // Applies the category through applyCategory rather than super.updateCategory.
        applyCategory(owner, tenant, role, statuses, permissions)
        // questionState must hold a value here, or the non-null assertion throws. The same holds
        // for the other update overrides, and each of them closes the editor with the full state.
        progressEvent.d(questionState.value!!)
    }

    override fun updateDetails(
        group: String,
        sender: String?,
        email: String?,
        userNumber: String,
        cno: String?
    ) {
        super.updateDetails(group, sender, email, userNumber, cno)
        progressEvent.d(questionState.value!!)
    }

    override fun updateMeta(
        position: Int?,
        isParticipating: Boolean?,
        notificationsOption: Visibility?
    ) {
        super.updateMeta(position, isParticipating, notificationsOption)
        progressEvent.d(questionState.value!!)
    }

    override fun updateQuestions(
        reactions: List<ParcelableItem>,
        displayLeftTimeOnly: Boolean
    ) {
        super.updateQuestions(reactions, displayLeftTimeOnly)
        progressEvent.d(questionState.value!!)
    }
}
