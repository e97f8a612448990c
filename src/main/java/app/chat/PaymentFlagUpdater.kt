/*
 * Sets the view model's loadingPending flag from a received group and the card draft held here.
 */
package app.chat

import app.cards.draft.CardDraft
import kotlin.jvm.internal.Lambda
import app.event.ItemType
import app.membership2.Group2
import forms.GroupOption

internal class PaymentFlagUpdater(
    val viewModel: ChatViewModel,
    val settings: CardDraft,
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        val userSettings = p1 as Group2
        // The flag is true only when the group's members include PAYMENT_RQ and the draft's badges
        // include ExtrasEnabled; for example, PAYMENT_RQ without ExtrasEnabled gives false.
        viewModel.loadingPending = userSettings.members.contains(ItemType.PAYMENT_RQ) && settings.badges
            .contains(GroupOption.ExtrasEnabled)
    }
}
