/*
 * Extends AccountViewModel2 with a public list of the current user's tags, refreshed whenever a
 * user is applied. It also provides a ViewModelProvider factory that holds the same thirteen
 * dependencies and builds the view model from them.
 */
package app.account2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.CalendarRemoteSource
import app.avatar.AvatarRepository
import app.links.LinkHost
import app.listener.Listener
import app.network.ErrorHandler
import app.persona.PersonaRepository
import posts.PostActionsConverter
import app.sync2.SelectionChecker
import app.ui3.ToggleListener
import app.validation.ValidationRules
import country.CountryRepository
import user.UserProfile
import userops.ProfileDependencies

/**
 * Arguments reach the parent in a different order from this constructor's own:
 * postActionsConverter moves to fifth place, ahead of errorHandler, personaRepo and listener.
 */
class AccountViewModel(
    linkHost: LinkHost,
    calendarSource: CalendarRemoteSource,
    toggleListener: ToggleListener,
    profileDeps: ProfileDependencies,
    errorHandler: ErrorHandler,
    personaRepo: PersonaRepository,
    listener: Listener,
    postActionsConverter: PostActionsConverter,
    selectionChecker: SelectionChecker,
    accountTracker: CountryRepository,
    validationRules: ValidationRules,
    selectionChecker1: SelectionChecker,
    avatarRepository: AvatarRepository,
) : AccountViewModel2(
    linkHost,
    calendarSource,
    toggleListener,
    profileDeps,
    postActionsConverter,
    errorHandler,
    personaRepo,
    listener,
    selectionChecker,
    accountTracker,
    validationRules,
    selectionChecker1,
    avatarRepository
) {

    /**
     * Its contents are replaced in place by applyUser, so the list object stays the same across
     * users and holders of a reference see the new tags.
     */
    val tags = mutableListOf<String>()

    override fun applyUser(user: UserProfile) {
        // The parent handles the user first, and the tag list changes only after that call
        // returns.
        super.applyUser(user)
        // A null tags list counts as empty, so the previous user's tags are cleared rather than
        // kept.
        val tags = user.tags ?: emptyList()
        // Clearing first leaves only the new user's tags. Without it, every call would append, so
        // applying the same user twice would double each tag.
        this.tags.clear()
        this.tags.addAll(tags)
    }

    /**
     * Keeps the dependencies so that every create call passes the same instances to a fresh view
     * model.
     */
    class AccountViewModelFactory(
        private val linkHost: LinkHost,
        private val calendarSource: CalendarRemoteSource,
        private val toggleListener: ToggleListener,
        private val profileDeps: ProfileDependencies,
        private val errorHandler: ErrorHandler,
        private val personaRepo: PersonaRepository,
        private val listener: Listener,
        private val postActionsConverter: PostActionsConverter,
        private val selectionChecker: SelectionChecker,
        private val accountTracker: CountryRepository,
        private val validationRules: ValidationRules,
        private val selectionChecker1: SelectionChecker,
        private val avatarRepository: AvatarRepository
    ) : ViewModelProvider.Factory {
        /**
         * modelClass is ignored, and a new AccountViewModel is cast to T. Callers must therefore
         * request AccountViewModel or one of its supertypes.
         */
        override fun <T : ViewModel?> create(modelClass: Class<T>) =
            AccountViewModel(
                linkHost,
                calendarSource,
                toggleListener,
                profileDeps,
                errorHandler,
                personaRepo,
                listener,
                postActionsConverter,
                selectionChecker,
                accountTracker,
                validationRules,
                selectionChecker1,
                avatarRepository
            ) as T
    }
}
