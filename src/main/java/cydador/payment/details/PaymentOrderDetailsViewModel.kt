/*
 * Holds the payment order details screen's state as LiveData: the order, its paid info, the chat
 * configuration built from both, and errors. ChatConfigurationHandler and ErrorHandler write into
 * these streams, and the activity's observers react to them. The factory passes the link host and
 * repository through and returns a new instance for any requested class through an unchecked cast.
 */
package cydador.payment.details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.ContentApi
import app.cards.draft.CardDraft
import app.data.RxViewModel
import app.links.LinkHost
import app.model3.Choice
import app.model6.PaymentSource.CardSource

class PaymentOrderDetailsViewModel internal constructor(
        linkHost: LinkHost,
        val repository: ContentApi
) : RxViewModel(linkHost) {
    val orderLiveData: MutableLiveData<CardDraft> = MutableLiveData<CardDraft>()
    val infoLiveData: MutableLiveData<Choice.PaidReply> = MutableLiveData<Choice.PaidReply>()
    val chatConfigLiveData: MutableLiveData<CardSource> = MutableLiveData<CardSource>()
    val errorLiveData = MutableLiveData<Throwable>()

    class ViewModelFactory(private val context: LinkHost, private val repository: ContentApi): ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel?> create(modelClass: Class<T>): T =
                PaymentOrderDetailsViewModel(context, repository) as T
    }
}
