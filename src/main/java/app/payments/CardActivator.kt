/*
 * Applies a successful activation response to the local card table. The current default card, if
 * any, is marked inactive and saved first, then the given card is saved in its local form with
 * true passed. Failures throw ConflictSignal for 401, BreakSignal for 404 and HttpException
 * otherwise.
 */
package app.payments

import app.status2.ProviderRecord
import com.cydador.android.data.local.data.model.payments.toLocal
import jumps.BreakSignal
import jumps.ConflictSignal
import retrofit2.HttpException
import retrofit2.Response

class CardActivator(private val owner: WalletRepository, private val card: ProviderRecord) : ix.h_2<Response<*>, Unit> {
    override fun apply(response: Response<*>): Unit {
        if (response.isSuccessful) {
            val selected = owner.localCards.getDefaultCard()
            if (selected != null) {
                selected.isActive = false
                owner.localCards.updateCards(selected)
            }
            owner.localCards.updateCards(card.toLocal(true))
            return
        }
        throw when (response.code()) {
            401 -> ConflictSignal()
            404 -> BreakSignal()
            else -> HttpException(response)
        }
    }
}
