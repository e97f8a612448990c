/*
 * Starts a feed synchronisation as soon as the view model is built and holds its subscription
 * until the view model is cleared. The init block builds a chain from the feed service for the
 * timeline feed type and subscribes it with a logging success action and an error consumer. Both
 * error consumers pass the throwable to the ErrorHandler, and the sync one logs it first.
 */
package app.feed3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.network.ErrorHandler
import app.persona.PersonaRepository
import app.posts2.PostFeedType
import app.ui3.DraftScreen

class FeedViewModel(personaRepository: PersonaRepository, personaSync: ErrorHandler, feedService: DraftScreen) : ViewModel() {
    val disposables = fx.b_2(0)

    init {
        val feedSynchronization = feedService.addRecipient(PostFeedType.TIMELINE)
            .d(feedService.draft.g(ErrorConsumer(personaSync)).l())

        disposables.b(
            feedSynchronization
                .q(ey.a_2.c)
                .o(SyncSuccessAction, SyncErrorConsumer(personaSync)))
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing here stops the synchronisation chain once the view model goes away.
        disposables.d()
    }

    /**
     * The cast to Throwable fails with ClassCastException if anything else is passed.
     */
    class ErrorConsumer<T>(private val errorHandler: ErrorHandler) : ix.f_2<T> {
        override fun accept(throwable: T) = errorHandler.handle(throwable as Throwable)
    }

    object SyncSuccessAction : io.reactivex.functions.Action {
        override fun run() = x00.a_2.a.a("Personas synchronised")
    }

    class SyncErrorConsumer<T>(private val errorHandler: ErrorHandler) : ix.f_2<T> {
        override fun accept(throwable: T) {
            x00.a_2.a.e(throwable as Throwable, "Feed synchronisation failed")
            errorHandler.handle(throwable)
        }
    }

    class FeedViewModelFactory(private val feedService: DraftScreen, private val personaSync: ErrorHandler, private val personaRepository: PersonaRepository) : ViewModelProvider.Factory {
        /**
         * Ignores modelClass and always builds a FeedViewModel, cast unchecked to T.
         */
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return FeedViewModel(personaRepository, personaSync, feedService) as T
        }
    }
}
