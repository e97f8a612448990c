/*
 * Ignores its input and emits the account given at construction in domain form, so a chain ends
 * with that account.
 */
package app.payments

import com.cydador.android.data.local.data.model.payments.LocalPaymentAccount
import ix.Function
import app.status2.Quadruple

class AccountDomainConverter: Function<Any, Quadruple> {

  val account: LocalPaymentAccount

  constructor(account: LocalPaymentAccount) {
    this.account = account
  }

  override fun apply(ignored: Any): Quadruple {
    return account.toDomain()
  }
}
