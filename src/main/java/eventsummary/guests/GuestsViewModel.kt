/*
 * Holds the state of one guest list page as LiveData: the event, the merged guest list, a loading
 * flag, a chat configuration and load errors. It also carries the two repositories that the
 * fragment and its handlers call. Handlers and consumers write these values, and the fragment's
 * observers read them.
 */
package eventsummary.guests

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.ContentApi
import app.booking2.SavedRequest
import app.cards.draft.CardDraft
import app.data.RxViewModel
import app.links.LinkHost
import app.model6.PaymentSource
import app.post2.UserRepository

class GuestsViewModel(
    linkHost: LinkHost,
    val guestsRepository: UserRepository,
    val profileRepository: ContentApi
) : RxViewModel (linkHost) {

    /**
     * Must be set before a guest's message action runs, because the chat lookup reads author from
     * it with a non-null assertion.
     */
    val eventLiveData: MutableLiveData<CardDraft> =
        MutableLiveData()

    val guestsLiveData: MutableLiveData<List<SavedRequest>> =
        MutableLiveData()

    val loadingLiveData: MutableLiveData<Boolean> =
        MutableLiveData()

    val chatConfigLiveData: MutableLiveData<PaymentSource.CardSource> = MutableLiveData()

    val errorLiveData: MutableLiveData<Throwable> = MutableLiveData()


    class GuestsViewModelFactory(
        private val context: LinkHost,
        private val guestsRepository: UserRepository,
        private val profileRepository: ContentApi
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return GuestsViewModel(
                context,
                guestsRepository,
                profileRepository
            ) as T
        }
    }
}
