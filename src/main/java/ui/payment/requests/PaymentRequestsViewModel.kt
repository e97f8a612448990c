/*
 * Holds the LiveData of the payment requests screen and the collaborators that separate handler
 * classes reach through its public properties. The nested factory builds it from its four
 * dependencies.
 */
package ui.payment.requests

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.booking2.Booking
import app.cards.draft.CardDraft
import app.data.RxViewModel
import app.links.LinkHost
import app.network.ErrorHandler
import app.post2.DefaultPostObserver
import persona.PersonaRepository

class PaymentRequestsViewModel(
    repository: LinkHost,
    val paymentRepository: ErrorHandler,
    val postsRepository: PersonaRepository,
    val paymentMapper: DefaultPostObserver,
) : RxViewModel(repository) {

    /**
     * Holds the current card draft.
     */
    val paymentRequests = MutableLiveData<CardDraft>()
    /**
     * Filled by PostsWithPaymentHandler through postValue, so it can be written from a background
     * thread.
     */
    val paymentRequestItems = MutableLiveData<List<Booking>>()

    class PaymentRequestsViewModelFactory(
        private val repository: LinkHost,
        private val paymentRepository: ErrorHandler,
        private val postsRepository: PersonaRepository,
        private val paymentMapper: DefaultPostObserver
    ) : ViewModelProvider.Factory {

        // modelClass is not checked. Every call returns a new instance built from the same four
        // dependencies.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PaymentRequestsViewModel(
                repository,
                paymentRepository,
                postsRepository,
                paymentMapper
            ) as T
        }
    }
}
