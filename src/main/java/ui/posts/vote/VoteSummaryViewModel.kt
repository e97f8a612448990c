/*
 * Holds the LiveData of the vote summary screen. Separate handler and consumer classes write to it
 * and activity observers read from it.
 */
package ui.posts.vote

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.ContentApi
import app.cards.draft.CardDraft
import app.data.RxViewModel
import app.links.LinkHost
import app.model6.PaymentSource
import app.model8.Order
import app.sync3.Syncer

class VoteSummaryViewModel(
    repository: LinkHost,
    val voteRepository: Syncer,
    val voteUseCase: ContentApi
) : RxViewModel(repository) {

    /**
     * Posted by VoteSummaryVotersConsumer after the label notes are filled in.
     */
    val voters = MutableLiveData<Order>()
    /**
     * VoteChatConfigurationHandler reads this with !!, so it must be set before a group is
     * handled.
     */
    val post = MutableLiveData<CardDraft>()
    val chatConfiguration = MutableLiveData<PaymentSource.CardSource>()
    /**
     * Set on the main thread by VoteSummaryErrorHandler.
     */
    val errorEvent = MutableLiveData<Throwable>()

    class VoteSummaryViewModelFactory(
        private val repository: LinkHost,
        private val voteRepository: Syncer,
        private val voteUseCase: ContentApi
    ) : ViewModelProvider.Factory {

        // modelClass is ignored, and each call returns a new view model sharing the factory's
        // three dependencies.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return VoteSummaryViewModel(repository, voteRepository, voteUseCase) as T
        }
    }
}
