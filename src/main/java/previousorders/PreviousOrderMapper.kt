/*
 * Turns fetched tickets into PreviousOrders. Only tickets whose channel equals params.cursor and
 * that have a detail are kept. The sessions of each kept ticket become LineItems, its
 * encryptedEvent becomes the destination, its detail total the total and its updatedAt the date. A
 * null updatedAt throws a NullPointerException.
 */
package previousorders

import app.calendar.AppHelpers
import app.event.Ticket
import app.payment2.LineItem
import common.toDomainModel

class PreviousOrderMapper(private val params: PreviousOrdersViewModel.Params) :
    ix.h_2<List<Ticket>, List<PreviousOrder>> {

    override fun apply(t: List<Ticket>): List<PreviousOrder> =
        t
            .filter {
                it.channel == params.cursor
                        && it.detail != null
            }
            .map {
                PreviousOrder(
                    it.status,
                    it.detail!!.sessions?.map {
                        LineItem(
                            it.name,
                            it.count,
                            it.label,
                            it.limit)
                    },
                    it.detail!!.encryptedEvent?.toDomainModel(),
                    it.detail!!.total,
                    AppHelpers.toOffsetDateTime(it.updatedAt!!)
                )
            }
}
