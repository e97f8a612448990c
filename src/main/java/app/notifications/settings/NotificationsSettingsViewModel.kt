/*
 * Holds the state of the notifications settings screen: NotificationsResultHandler writes
 * selectedSettings, accountId and uiStateData, NotificationsErrorHandler writes uiStateData, and
 * NotificationsUiObserver renders the NotificationsUiState values.
 */
package app.notifications.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.s_2
import app.cards.draft.CardDraft
import app.data.RxViewModel
import app.links.LinkHost
import app.network.ErrorHandler
import app.cydador.repository.PagedCydadorFetcher
import post.data.PostFlags

class NotificationsSettingsViewModel(
    app: LinkHost,
    val errorReporter: ErrorHandler,
    val preferences: PagedCydadorFetcher
) : RxViewModel(app) {

    val themeData = s_2<CardDraft>()
    val uiStateData = s_2<NotificationsUiState>()
    /**
     * Set together with accountId when a successful resource with flags arrives, and null until
     * then.
     */
    var selectedSettings: PostFlags? = null
    var accountId: String? = null

    /**
     * The handlers build each state with one field set; saving = true marks a network error, which
     * NotificationsUiObserver answers with the no-internet dialog.
     */
    data class NotificationsUiState(
        val enabled: Boolean? = false,
        val settings: PostFlags? = null,
        val error: Throwable? = null,
        val saving: Boolean? = false
    ) {
        /**
         * Replaces the generated toString, so a printed state shows none of its fields.
         */
        override fun toString(): String = "\u2588\u2588"
    }

    class NotificationsViewModelFactory(
        val application: LinkHost,
        val repository: ErrorHandler,
        val preferences: PagedCydadorFetcher
    ) : ViewModelProvider.Factory {
        /**
         * Returns this view model whatever modelClass is asked for; modelClass is not read.
         */
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return NotificationsSettingsViewModel(application, repository, preferences) as T
        }
    }
}
