/*
 * Holds state for the required-info summary screen. It keeps observable slots for the card draft,
 * the booking and the checkout summary, plus plain fields for per-question reply counts, which
 * start empty, and for the selected paid replies.
 */
package velvodex

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.booking2.Booking
import app.booking2.CheckoutSummary
import app.cards.draft.CardDraft
import app.data.RxViewModel
import app.links.LinkHost
import app.model3.Choice

class VelvoDexViewModel constructor(
    dependencies: LinkHost
) : RxViewModel(dependencies) {

    val summaryLiveData = MutableLiveData<CardDraft>()
    var repliesByQuestion: List<Map<String, List<Map<String, Int>>>> = emptyList()
    val infoLiveData = MutableLiveData<Booking?>()
    val questionLiveData = MutableLiveData<CheckoutSummary>()
    var selectedQuestions = mutableListOf<Choice.PaidReply>()

    class ViewModelFactory constructor(
        private val dependencies: LinkHost
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(aClass: Class<T>): T {
            // aClass is ignored; every request yields a VelvoDexViewModel built with the given
            // dependencies.
            return VelvoDexViewModel(dependencies) as T
        }
    }
}
