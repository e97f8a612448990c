/*
 * For a chosen group, builds a CardSource from the order's author, the group id and the info id,
 * and publishes it as the chat configuration.
 */
package cydador.payment.details

import app.membership2.Group2
import app.model6.PaymentSource.CardSource

class ChatConfigurationHandler(private val viewModel: PaymentOrderDetailsViewModel) : (Group2) -> Unit{
    override fun invoke(group: Group2): Unit {
        // Both orderLiveData and infoLiveData must already hold values or !! throws; setValue must
        // run on the main thread.
        viewModel.chatConfigLiveData.setValue(CardSource(viewModel.orderLiveData.value!!.author, group.id, viewModel.infoLiveData.value!!.id))
    }

}
