/*
 * Stores the first account of a successful accounts response. A failed response stores nothing and
 * still returns Unit, and an empty account list throws.
 */
package app.payments

import com.cydador.android.data.api.responses.PaymentAccountsResponse
import ix.Function
import retrofit2.Response

class AccountSaver: Function<Response<PaymentAccountsResponse>, Any> {

  val owner: PaymentAccountRepository

  constructor(owner: PaymentAccountRepository) {
    this.owner = owner
  }

  override fun apply(response: Response<PaymentAccountsResponse>): Any {
    when {
      response.isSuccessful  -> owner.accountStore.insert(response.body()!!.accounts!![0].toLocal())
    }
    return Unit
  }
}
