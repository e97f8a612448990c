/*
 * Splits loaded personas into three recipient lists on the view model: already paid, awaiting
 * payment, and pending. The paid-reply surcharges of the current post decide the split, and each
 * persona is converted to an AccountRecord before it is put in a bucket. Results are published
 * with postValue, so the handler can be called off the main thread.
 */
package payment.request.recipients

import app.booking2.AccountRecord
import app.membership2.Group2
import app.model3.Choice
import com.cydador.android.ui.cydador.wallet.requests.details.RequestDetailsViewModel
import mapping.toPersonaInfo

internal class RecipientsLoadedHandler(
    private val self: RequestDetailsViewModel
) : (List<Group2>) -> Unit {

    override fun invoke(personas: List<Group2>) {
        val booking = self.postState.value
        // Reversing before distinctBy keeps the last reply for each id, so replies [a unpaid, a
        // paid] leave only "a paid"; the survivors are then grouped by their paid flag.
        val repliesMap = booking?.surcharges?.filterIsInstance<Choice.PaidReply>()
            ?.let { it.reversed().distinctBy { reply -> reply.id } }
            ?.groupBy { reply -> reply.paid }

        val recipientsOfPaid = repliesMap?.get(true)?.map { reply -> reply.id }.orEmpty()
        val recipientsForPayment = repliesMap?.get(false)?.map { reply -> reply.id }.orEmpty()

        // Read-only personas are dropped; when the post or its tags are null every other persona
        // is kept, otherwise only those whose id appears in tags.
        val recipients = personas
            .sortedWith(UserNameComparator())
            .filter { !it.readOnly && (self.postState.value?.tags?.any { tag -> tag == it.id } ?: true) }
            .map {
                val persona = it.toPersonaInfo()
                AccountRecord(
                    persona.firstName,
                    persona.lastName,
                    persona.email,
                    persona.avatarUrl,
                    persona.isMember,
                    persona.isAdmin
                )
            }

        val summaryItems = ArrayList<AccountRecord>()
        val selectedItems = ArrayList<AccountRecord>()
        val pendingItems = ArrayList<AccountRecord>()

        // Paid takes precedence: a first name found in both id lists goes to summaryItems.
        recipients.forEach {
            if (it.firstName in recipientsOfPaid) {
                summaryItems.add(it)
            } else if (it.firstName in recipientsForPayment) {
                selectedItems.add(it)
            } else {
                pendingItems.add(it)
            }
        }

        self.pendingItems.postValue(pendingItems)

        self.summaryItems.postValue(summaryItems)

        self.selectedReplies.postValue(selectedItems)
    }

}
