/*
 * Sends the purchase as a reply. When j is true, a successful reply also starts a setPinned call
 * that is not awaited and whose errors are dropped.
 */
package app.post2

import api.CalendarApi2
import app.event.Ticket
import app.model12.Transaction
import io.reactivex.Single
import app.ui3.NullableValue

class PostStateUseCase(val repository: CalendarApi2) {
    fun observeState(k: Transaction.Purchase, j: Boolean): Single<NullableValue<Ticket?>> {
        return repository.sendReply(k)
            .doOnSuccess { if (j) repository.setPinned(true, k.reference.orEmpty(), k.label.orEmpty(), k.amount).onErrorComplete().subscribe() }
    }
}
