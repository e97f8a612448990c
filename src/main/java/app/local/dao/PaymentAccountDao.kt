/*
 * Declares payment account storage: vararg insert and delete, plus Maybe, Flowable and Single
 * reads, each typed to one nullable account, not a list.
 */
package app.local.dao

import com.cydador.android.data.local.data.model.payments.LocalPaymentAccount
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

abstract class PaymentAccountDao {
    abstract fun insert(vararg accounts: LocalPaymentAccount)
    abstract fun delete(vararg accounts: LocalPaymentAccount)
    abstract fun findFirst(): Maybe<LocalPaymentAccount?>
    abstract fun observeAccounts(): Flowable<LocalPaymentAccount?>
    abstract fun getAll(): Single<LocalPaymentAccount?>
}
