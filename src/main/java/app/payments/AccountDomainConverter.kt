package app.payments

import com.cydador.android.data.local.data.model.payments.LocalPaymentAccount
import ix.Function
import app.status2.Address

/**
 * Ignores the upstream value and emits the captured account in domain form.
 */
class AccountDomainConverter: Function<Any, Address> {

  val account: LocalPaymentAccount

  constructor(account: LocalPaymentAccount) {
    this.account = account
  }

  override fun apply(ignored: Any): Address {
    return account.toDomain()
  }
}
