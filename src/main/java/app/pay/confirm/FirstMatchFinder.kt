/*
 * Returns the first ticket whose subject equals the holder's walletId; Kotlin's first throws
 * NoSuchElementException for an empty list or no match.
 */
package app.pay.confirm

import app.event.Ticket
import app.pay.confirm.PaymentConfirmationViewModel.PredicateHolder

class FirstMatchFinder<T, R>(private val owner: PredicateHolder) : ix.h_2<T, R> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t1: T): R {
        val tickets = t1 as List<Ticket>
        return tickets.first {
            val ticket = it
            ticket.subject == owner.walletId
        } as R
    }
}
