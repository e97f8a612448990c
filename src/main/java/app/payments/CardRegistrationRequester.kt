/*
 * Starts the card-submission step of registration. It records the new card id in the shared
 * idHolder, which RedirectHandler reads afterwards, then submits the returned registration data
 * with the account's street, city and country.
 */
package app.payments

import com.cydador.android.data.api.responses.AddCreditCardResponse
import io.reactivex.Single
import ix.Function
import kotlin.jvm.internal.Ref
import retrofit2.Response

class CardRegistrationRequester: Function<AddCreditCardResponse, Single<Response<Unit>>> {

  val owner: PaymentDependencies
  val idHolder: Ref.ObjectRef<String>

  constructor(
      owner: PaymentDependencies,
      idHolder: Ref.ObjectRef<String>) {
    this.owner = owner
    this.idHolder = idHolder
  }

  override fun apply(response: AddCreditCardResponse): Single<Response<Unit>> {
    idHolder.element = response.id
    // A null registration field or address part throws a NullPointerException before the request
    // is made.
    return owner.api
        .submitCardPayment(response.registrationUrl!!, response.accessKeyRef!!, response.data!!, owner.account.street!!, owner.account.city!!, owner.account.country!!, "http://localhost")
  }
}
