/*
 * Holds the feed screen's state and runs note deletion. Results reach the screen through live data
 * fields that the observer classes watch: errors, notes zipped with settings, header state and
 * delete events. Deletion runs an Rx completable on the persona repository's io scheduler. It is
 * registered in the inherited disposables, so clearing the view model cancels it, and its outcome
 * becomes one DeleteEvent. The nested factory hands the injected dependencies to the constructor.
 */
package app.lanrara.feed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.r_2
import app.avatar.AvatarRepository
import app.category.ColorPalette
import app.data.RxViewModel
import app.drawer.isNetworkError
import app.links.LinkHost
import logging.Logger
import app.network.ErrorHandler
import app.cydador.repository.CydadorFetcher
import app.persona.PersonaRepository
import app.pin.ItemHolder
import app.posts.actions.PostActions
import app.query.MapperContext
import app.settings.AppSettings
import com.cydador.android.ui.main.me.lanrara.feed.LanraraFeedActivity
import feed.items.NoteData
import extensions.subscribeCompletableBy

class LanraraFeedViewModel(
    linkHost: LinkHost,
    val postActionsFactory: PostActions.Factory,
    val mapperContext: MapperContext,
    val cydadorFetcher: CydadorFetcher,
    val personaRepository: PersonaRepository,
    val itemHolder: ItemHolder,
    val errorHandler: ErrorHandler,
    val avatarRepository: AvatarRepository
) :
    RxViewModel(linkHost) {
    val errorLiveData = MutableLiveData<Throwable>()
    val notesLiveData = r_2<NotesResult>()
    /**
     * Built on first access only, and the build call receives the view model's disposables.
     */
    val currentPersona = lazy {
        postActionsFactory.build(disposables)
    }
    val headerLiveData = MutableLiveData<HeaderState>()
    val deleteLiveData = r_2<DeleteEvent>()

    fun deleteNote(note: NoteData) {
        // Throws if the note has no noteId, before anything is subscribed; the sort order is
        // passed along with the id.
        val delete = itemHolder.item.reserveCollection(note.noteId!!, note.sortOrder)
        val obs = delete.subscribeOn(personaRepository.io)
        disposables.add(obs.subscribeCompletableBy(
            onError = {
                Logger.error(it, "Failed to delete note")
                errorHandler.handle(it)
                if (it.isNetworkError()) {
                    // Reached when the error counts as a network error. ErrorToastObserver maps
                    // this event to the internet try-again message and every other error to the
                    // generic one; the error is logged and given to the error handler first.
                    deleteLiveData.j(
                        DeleteEvent.NetworkErrorEvent
                    )
                } else {
                    deleteLiveData.j(DeleteEvent.ErrorEvent(it))
                }
            },
            onComplete = {
                deleteLiveData.j(DeleteEvent.SuccessEvent)
            }
        ))
    }

    class LanraraFeedViewModelFactory(
        val repositoryArgs: LinkHost,
        val postActionsFactory: PostActions.Factory,
        val mapperContext: MapperContext,
        val cydadorFetcher: CydadorFetcher,
        val personaRepository: PersonaRepository,
        val itemHolder: ItemHolder,
        val errorHandler: ErrorHandler,
        val avatarRepository: AvatarRepository
    ) : ViewModelProvider.Factory {
        /**
         * This always builds a LanraraFeedViewModel, whatever modelClass asks for. The cast is
         * unchecked, so only request this class.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return LanraraFeedViewModel(
                repositoryArgs,
                postActionsFactory,
                mapperContext,
                cydadorFetcher,
                personaRepository,
                itemHolder,
                errorHandler,
                avatarRepository
            ) as T
        }
    }

    /**
     * The mode decides the styling in HeaderStateObserver; title and style are only read for modes
     * other than ALL_PADOQS.
     */
    data class HeaderState(
        val title: String? = null,
        val style: ColorPalette = ColorPalette.DEFAULT,
        val mode: LanraraFeedActivity.FeedType
    )

    data class NotesResult(val notes: List<NoteData>, val profile: AppSettings)

    /**
     * One event per delete attempt: SuccessEvent and NetworkErrorEvent carry no data, while
     * ErrorEvent keeps the cause.
     */
    sealed class DeleteEvent {
        object SuccessEvent : DeleteEvent()
        data class ErrorEvent(val error: Throwable) : DeleteEvent()
        object NetworkErrorEvent : DeleteEvent()
    }
}
