/*
 * Holds an event draft and its guest sections as LiveData on top of RxViewModel, with a nested
 * factory so ViewModelProvider can build it from a LinkHost.
 */
package eventsummary.guests

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.booking2.SectionList
import app.cards.draft.CardDraft
import app.data.RxViewModel
import app.links.LinkHost

class EventSummaryViewModel(
    linkHost: LinkHost
) : RxViewModel(linkHost) {

    val eventLiveData: MutableLiveData<CardDraft> = MutableLiveData()

    val personasLiveData: MutableLiveData<SectionList> = MutableLiveData()


    class EventSummaryViewModelFactory(
        private val context: LinkHost
    ) : ViewModelProvider.Factory {
        // The unchecked cast ignores modelClass, so every requested class gets an
        // EventSummaryViewModel.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return EventSummaryViewModel(
                context
            ) as T
        }
    }
}
