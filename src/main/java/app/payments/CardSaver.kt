/*
 * Finishes the primary-account path once the card has been activated remotely. Error statuses map
 * to exceptions, and on success the card is synced locally as the active card. owner.owner.owner
 * reaches PaymentDependencies through CardRegistrationHandler and RedirectHandler.
 */
package app.payments

import com.cydador.android.data.api.responses.models.ApiPaymentCard
import ix.Function
import retrofit2.HttpException
import retrofit2.Response
import jumps.BreakSignal as CardNotFoundException
import jumps.ConflictSignal as UnauthorizedException

class CardSaver: Function<Response<Void>, Any> {

  val owner: CardRegistrationHandler
  val card: ApiPaymentCard

  constructor(
      owner: CardRegistrationHandler,
      card: ApiPaymentCard) {
    this.owner = owner
    this.card = card
  }

  override fun apply(response: Response<Void>): Any {
    when {
      !response.isSuccessful -> when (response.code()) {
        401  -> throw UnauthorizedException()
        404     -> throw CardNotFoundException()
        else    -> throw HttpException(response)
      }
    }
    owner.owner.owner.cardStore.syncActiveCard(card.toLocal(true))
    return Unit
  }
}
