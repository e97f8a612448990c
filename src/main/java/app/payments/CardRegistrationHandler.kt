/*
 * Checks the card-registration response, then stores the registered card in one of two ways,
 * depending on the account. For a primary account it makes the card the active pay-in card
 * remotely, and CardSaver then syncs it locally. For any other account it only inserts the card
 * into the payment store.
 */
package app.payments

import com.cydador.android.data.api.responses.models.ApiPaymentCard
import io.reactivex.Single
import ix.Function
import retrofit2.HttpException
import retrofit2.Response
import jumps.InvalidSignal as NotFoundException
import jumps.ConflictSignal as UnauthorizedException

class CardRegistrationHandler: Function<Response<ApiPaymentCard>, Single<Any>> {

  val owner: RedirectHandler

  constructor(owner: RedirectHandler) {
    this.owner = owner
  }

  override fun apply(response: Response<ApiPaymentCard>): Single<Any> {
    when {
      // 401 and 404 map to the aliased exceptions, and any other failure status maps to
      // HttpException, so nothing is stored.
      !response.isSuccessful -> when (response.code()) {
          401  -> throw UnauthorizedException()
          404     -> throw NotFoundException()
          else    -> throw HttpException(response)
        }
    }
    val saved: ApiPaymentCard = response.body()!!
    return when {
        owner.owner.account.primary -> owner.owner.api
            .updateActivePayinCard(mapOf(Pair("id", saved.id!!))).map(CardSaver(this, saved))
        else -> {
          owner.owner.store.insertCards(saved.toLocal(true))
          Single.just<Any>(Unit)
        }
      }
  }
}
