/*
 * Function object that passes a recipient row's click and selection flag on to the fragment's
 * onRecipientClick.
 */
package payment.request.recipients

import app.booking2.AccountRecord

internal class RecipientClickHandler(
    private val self: PaymentRequestRecipientsFragment
) : (AccountRecord, Boolean) -> Unit {

    override fun invoke(model: AccountRecord, isSelected: Boolean) {
        self.onRecipientClick(model, isSelected)
    }

}
